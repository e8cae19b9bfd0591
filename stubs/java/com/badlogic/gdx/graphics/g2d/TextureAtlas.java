// Stand-in for libGDX's TextureAtlas: reads "name width height colour" lines from an asset file.
package com.badlogic.gdx.graphics.g2d;

import android.content.res.AssetManager;

import com.badlogic.gdx.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public final class TextureAtlas {
	public final Map<String, TextureRegion> regions = new HashMap<>();

	public TextureAtlas(AssetManager assets, String path) throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(assets.open(path)))) {
			for (String line; (line = in.readLine()) != null; ) {
				String[] f = line.trim().split("\\s+");
				if (f.length == 4)
					regions.put(f[0], new TextureRegion(f[0], Integer.parseInt(f[1]), Integer.parseInt(f[2]), Color.valueOf(f[3])));
			}
		}
	}

	/** The region, or null. */
	public TextureRegion findRegion(String name) {
		return regions.get(name);
	}

	/** A new sprite of the region, or null. */
	public Sprite createSprite(String name) {
		TextureRegion r = findRegion(name);
		return r == null ? null : new Sprite(r);
	}

	/** A nine-patch of the region, or null. */
	public NinePatch createPatch(String name) {
		TextureRegion r = findRegion(name);
		// Gives null for an unknown name; libGDX's createPatch throws instead.
		return r == null ? null : new NinePatch(r);
	}
}
