// Stand-in for libGDX's Sprite: a region with position, size, origin, rotation, scale, tint.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class Sprite extends TextureRegion {
	public float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;
	public boolean turned;
	final Color tint = new Color(1, 1, 1, 1);

	public Sprite(TextureRegion region) {
		super(region);
		width = region.width;
		height = region.height;
		if (region instanceof Sprite) {
			Sprite s = (Sprite) region;
			x = s.x;
			y = s.y;
			width = s.width;
			height = s.height;
			originX = s.originX;
			originY = s.originY;
			rotation = s.rotation;
			scaleX = s.scaleX;
			scaleY = s.scaleY;
			turned = s.turned;
			setColor(s.tint.r, s.tint.g, s.tint.b, s.tint.a);
		}
	}

	public void setSize(float w, float h) {
		width = w;
		height = h;
	}

	public void setPosition(float px, float py) {
		x = px;
		y = py;
	}

	public void translate(float dx, float dy) {
		x += dx;
		y += dy;
	}

	public void setOrigin(float ox, float oy) {
		originX = ox;
		originY = oy;
	}

	public void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void rotate90(boolean clockwise) { // turns the texture a quarter
		// This only toggles a flag and ignores clockwise; libGDX rotates the texture coordinates.
		turned = !turned;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public Color getColor() {
		return tint;
	}

	public void setColor(float r, float g, float bl, float a) {
		tint.r = r;
		tint.g = g;
		tint.b = bl;
		tint.a = a;
	}

	public void draw(Batch batch, float alpha) {
		// Rotation is recorded but not applied, and scale grows from the corner, not from the
		// origin as in libGDX.
		batch.draw(name, x, y, width * scaleX, height * scaleY, rotation, alpha * tint.a);
	}
}
