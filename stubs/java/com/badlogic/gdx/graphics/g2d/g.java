// Stand-in for libGDX's NinePatch (obfuscated name g): draws its region stretched to the given box.
package com.badlogic.gdx.graphics.g2d;

public final class g {
	public final ag region;

	public g(ag region) {
		this.region = region;
	}

	public void a(y batch, float x, float y, float w, float h) {
		batch.draw(region.name, x, y, w, h, 0, 1);
	}
}
