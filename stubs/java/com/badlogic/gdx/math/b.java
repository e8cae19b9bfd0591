// Stand-in for libGDX's Interpolation (obfuscated name b): a(t) maps progress 0..1.
package com.badlogic.gdx.math;

public abstract class b {
	/** Smooth ease in and out. */
	public static final b v = new b() {
		@Override
		public float a(float t) {
			return t * t * (3 - 2 * t);
		}
	};

	public abstract float a(float t);
}
