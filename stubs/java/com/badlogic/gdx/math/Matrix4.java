// Stand-in for libGDX's Matrix4: a column-major 4x4 matrix; only translation is used.
package com.badlogic.gdx.math;

public final class Matrix4 {
	public final float[] val = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

	public Matrix4() {
	}

	public Matrix4(Matrix4 m) {
		System.arraycopy(m.val, 0, val, 0, 16);
	}

	public Matrix4 translate(float x, float y) {
		val[12] += val[0] * x + val[4] * y;
		val[13] += val[1] * x + val[5] * y;
		return this;
	}

	/** Ends a chain of changes; the stand-in has nothing to finish. */
	public Matrix4 a() {
		return this;
	}
}
