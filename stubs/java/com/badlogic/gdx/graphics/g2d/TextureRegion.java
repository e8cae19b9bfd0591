// Stand-in for libGDX's TextureRegion: a named solid region of one colour.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Color;

public class TextureRegion {
	public final String name;
	public final int width, height;
	public final Color colour;
	final Texture texture;

	public TextureRegion(String name, int width, int height, Color colour) {
		this.name = name;
		this.width = width;
		this.height = height;
		this.colour = colour;
		texture = new Texture(width, height);
	}

	public TextureRegion(TextureRegion region) {
		// This builds a new Texture; libGDX's copy constructor shares the source region's texture.
		this(region.name, region.width, region.height, region.colour);
	}

	/** The region's texture. */
	public Texture getTexture() {
		return texture;
	}
}
