// Stand-in for libGDX's TextureRegion (obfuscated name ag): a named solid region of one colour.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.b;

public class ag {
	public final String name;
	public final int width, height;
	public final b colour;
	final Texture texture;

	public ag(String name, int width, int height, b colour) {
		this.name = name;
		this.width = width;
		this.height = height;
		this.colour = colour;
		texture = new Texture(width, height);
	}

	public ag(ag region) {
		this(region.name, region.width, region.height, region.colour);
	}

	/** The region's texture. */
	public Texture l() {
		return texture;
	}
}
