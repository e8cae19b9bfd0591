// Stand-in for libGDX's Interpolation: apply(t) maps progress 0..1.
package com.badlogic.gdx.math;

public abstract class Interpolation {
	/** Smooth ease in and out. */
	public static final Interpolation smooth = new Interpolation() {
		@Override
		public float apply(float t) {
			return t * t * (3 - 2 * t);
		}
	};

	public abstract float apply(float t);
}
