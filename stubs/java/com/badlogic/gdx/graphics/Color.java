// Stand-in for libGDX's Color: red, green, blue and alpha, each 0..1.
package com.badlogic.gdx.graphics;

public final class Color {
	public float r, g, b, a;

	public Color(float red, float green, float blue, float alpha) {
		r = red;
		g = green;
		b = blue;
		a = alpha;
	}

	/** Parses hex "rrggbb[aa]"; missing colour parts are 0, a missing alpha is 1. */
	public static Color valueOf(String hex) {
		return new Color(part(hex, 0, 0), part(hex, 2, 0), part(hex, 4, 0), part(hex, 6, 1));
	}

	private static float part(String hex, int at, float missing) {
		return hex.length() < at + 2 ? missing : Integer.parseInt(hex.substring(at, at + 2), 16) / 255f;
	}
}
