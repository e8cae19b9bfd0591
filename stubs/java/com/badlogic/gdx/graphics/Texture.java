// Stand-in for libGDX's Texture: a size and its filters, no pixels.
package com.badlogic.gdx.graphics;

public final class Texture {
	public final int width, height;
	public q minFilter, magFilter;

	public Texture(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int b() {
		return width;
	}

	public void a(q min, q mag) {
		minFilter = min;
		magFilter = mag;
	}
}
