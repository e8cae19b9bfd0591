// Stand-in for libGDX's Color under its plain name, as the score column reads it: alpha is the opacity.
package com.badlogic.gdx.graphics;

public final class Color {
	public float r, g, b, alpha;

	public Color(float r, float g, float b, float alpha) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.alpha = alpha;
	}
}
