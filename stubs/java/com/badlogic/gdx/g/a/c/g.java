// Stand-in for libGDX scene2d ClickListener (obfuscated name g): a touch up inside the actor after a touch down is a click, a(event, x, y).
package com.badlogic.gdx.g.a.c;

import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.f;
import com.badlogic.gdx.g.a.h;

public class g extends h {
	private boolean pressed;

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		pressed = true;
		return true;
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		b_2 actor = event.e();
		if (pressed && x >= 0 && y >= 0 && x < actor.l() && y < actor.m()) a(event, x, y);
		pressed = false;
	}

	/** clicked */
	public void a(f event, float x, float y) {
	}
}
