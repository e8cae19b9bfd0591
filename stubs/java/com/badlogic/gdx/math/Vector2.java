// Stand-in for libGDX's Vector2.
package com.badlogic.gdx.math;

public final class Vector2 {
	public float x, y;
}
