// Stand-in for libGDX's Sprite under its plain name, drawn into a SpriteBatch.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends x {
	public Sprite(ag region) {
		super(region);
	}

	public void draw(SpriteBatch batch, float alpha) {
		a(batch, alpha);
	}
}
