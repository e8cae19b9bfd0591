// Stand-in for libGDX's SpriteBatch under its plain name: a recording batch with a transform.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch extends Batch {
	Matrix4 transform = new Matrix4();

	public Matrix4 getTransformMatrix() {
		return transform;
	}

	public void setTransformMatrix(Matrix4 m) {
		transform = new Matrix4(m);
		// Only the translation reaches the draws; libGDX applies the whole matrix.
		tx = m.val[12];
		ty = m.val[13];
	}
}
