// Stand-in for libGDX scene2d Window (obfuscated name ac): a table that takes touches itself, so taps on it do not reach what lies below.
package com.badlogic.gdx.g.a.b;

import com.badlogic.gdx.g.a.l;

public class ac extends u {
	public ac() {
		a(l.enabled);
	}
}
