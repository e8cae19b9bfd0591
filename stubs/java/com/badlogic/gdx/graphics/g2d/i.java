// Stand-in for libGDX's ParticleEmitter (obfuscated name i): an image path and the sprite drawn for it.
package com.badlogic.gdx.graphics.g2d;

public final class i {
	public final String image;
	public x sprite;

	public i(String image) {
		this.image = image;
	}

	public String e() {
		return image;
	}

	public void a(x s) {
		sprite = s;
	}

	void draw(y batch, float px, float py) {
		if (sprite != null) {
			sprite.b(px, py);
			sprite.a(batch, 1);
		}
	}
}
