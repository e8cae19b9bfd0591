// Stand-in for libGDX's TextureAtlas (obfuscated name z): reads "name width height colour" lines from an asset file.
package com.badlogic.gdx.graphics.g2d;

import android.content.res.AssetManager;

import com.badlogic.gdx.graphics.b;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public final class z {
	public final Map<String, ag> regions = new HashMap<>();

	public z(AssetManager assets, String path) throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(assets.open(path)))) {
			for (String line; (line = in.readLine()) != null; ) {
				String[] f = line.trim().split("\\s+");
				if (f.length == 4)
					regions.put(f[0], new ag(f[0], Integer.parseInt(f[1]), Integer.parseInt(f[2]), b.a(f[3])));
			}
		}
	}

	/** The region, or null. */
	public ag a(String name) {
		return regions.get(name);
	}

	/** A new sprite of the region, or null. */
	public x b(String name) {
		ag r = a(name);
		return r == null ? null : new x(r);
	}

	/** A nine-patch of the region, or null. */
	public g c(String name) {
		ag r = a(name);
		return r == null ? null : new g(r);
	}
}
