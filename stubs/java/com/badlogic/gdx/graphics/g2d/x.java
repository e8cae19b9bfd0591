// Stand-in for libGDX's Sprite (obfuscated name x): a region with position, size, origin, rotation, scale, tint.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b;

public class x extends ag {
	public float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;
	public boolean turned;
	final b tint = new b(1, 1, 1, 1);

	public x(ag region) {
		super(region);
		width = region.width;
		height = region.height;
		if (region instanceof x) {
			x s = (x) region;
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
			b(s.tint.p, s.tint.q, s.tint.r, s.tint.s);
		}
	}

	public void a(float w, float h) { // size
		width = w;
		height = h;
	}

	public void b(float px, float py) { // position
		x = px;
		y = py;
	}

	public void c(float dx, float dy) { // translate
		x += dx;
		y += dy;
	}

	public void d(float ox, float oy) { // origin
		originX = ox;
		originY = oy;
	}

	public void e(float sx, float sy) { // scale
		scaleX = sx;
		scaleY = sy;
	}

	public void c(float degrees) { // rotation
		rotation = degrees;
	}

	public void a(boolean clockwise) { // turns the texture a quarter
		turned = !turned;
	}

	public float d() {
		return width;
	}

	public float e() {
		return height;
	}

	public b k() {
		return tint;
	}

	public void b(float r, float g, float bl, float a) {
		tint.p = r;
		tint.q = g;
		tint.r = bl;
		tint.s = a;
	}

	public void a(y batch, float alpha) {
		batch.draw(name, x, y, width * scaleX, height * scaleY, rotation, alpha * tint.s);
	}
}
