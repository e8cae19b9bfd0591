// Stand-in for libGDX's Color (obfuscated name b): r, g, b, a are p, q, r, s.
package com.badlogic.gdx.graphics;

public final class b {
	public float p, q, r, s;

	public b(float red, float green, float blue, float alpha) {
		p = red;
		q = green;
		r = blue;
		s = alpha;
	}

	/** Parses hex "rrggbb[aa]"; missing colour parts are 0, a missing alpha is 1. */
	public static b a(String hex) {
		return new b(part(hex, 0, 0), part(hex, 2, 0), part(hex, 4, 0), part(hex, 6, 1));
	}

	private static float part(String hex, int at, float missing) {
		return hex.length() < at + 2 ? missing : Integer.parseInt(hex.substring(at, at + 2), 16) / 255f;
	}
}
