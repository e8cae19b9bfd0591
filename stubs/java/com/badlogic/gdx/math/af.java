// Stand-in for libGDX's Vector2 (obfuscated name af): x and y are d and e.
package com.badlogic.gdx.math;

public final class af {
	public float d, e;
}
