// Stand-in for a libGDX scene2d Table (obfuscated name t) whose background is named by a(String), e.g. "gframe"; the name is kept for the host to show. It holds what is added to it one under another.
package com.badlogic.gdx.g.a.b;

import com.badlogic.gdx.g.a.b_2;

public class t extends u {
	public String backgroundName;

	public void a(String name) {
		backgroundName = name;
	}

	/** add: each actor takes a row of its own. */
	@Override
	public Cell e(b_2 actor) {
		J();
		return super.e(actor);
	}
}
