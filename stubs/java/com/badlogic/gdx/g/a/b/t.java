// Stand-in for a libGDX scene2d Table (obfuscated name t) whose background is named by a(String), e.g. "gframe"; the name is kept for the host to show.
package com.badlogic.gdx.g.a.b;

public class t extends u {
	public String backgroundName;

	public void a(String name) {
		backgroundName = name;
	}
}
