// Stand-in for libGDX's Texture: a size and its filters, no pixels.
package com.badlogic.gdx.graphics;

public final class Texture {
	public final int width, height;
	public TextureFilter minFilter, magFilter;

	public Texture(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * The filters are only stored here; libGDX also sets them on the GL texture.
	 */
	public void setFilter(TextureFilter min, TextureFilter mag) {
		minFilter = min;
		magFilter = mag;
	}

	public enum TextureFilter {
		Linear
	}
}
