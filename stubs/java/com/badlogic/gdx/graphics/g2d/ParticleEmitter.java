// Stand-in for libGDX's ParticleEmitter: an image path and the sprite drawn for it.
package com.badlogic.gdx.graphics.g2d;

public final class ParticleEmitter {
	public final String image;
	public Sprite sprite;

	public ParticleEmitter(String image) {
		this.image = image;
	}

	public String getImagePath() {
		return image;
	}

	public void setSprite(Sprite s) {
		sprite = s;
	}

	void draw(Batch batch, float px, float py) {
		if (sprite != null) {
			sprite.setPosition(px, py);
			// Draws one sprite at the effect's position; libGDX draws every live particle.
			sprite.draw(batch, 1);
		}
	}
}
