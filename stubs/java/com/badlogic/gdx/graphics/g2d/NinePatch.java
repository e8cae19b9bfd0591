// Stand-in for libGDX's NinePatch: draws its region stretched to the given box.
package com.badlogic.gdx.graphics.g2d;

public final class NinePatch {
	public final TextureRegion region;

	public NinePatch(TextureRegion region) {
		this.region = region;
	}

	public void draw(Batch batch, float x, float y, float w, float h) {
		// Stretches the whole region; libGDX keeps a nine-patch's corners unstretched.
		batch.draw(region.name, x, y, w, h, 0, 1);
	}
}
