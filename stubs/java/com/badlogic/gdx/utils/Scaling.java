// Stand-in for libGDX's Scaling.
package com.badlogic.gdx.utils;

public enum Scaling {
	/**
	 * Only stretch here; libGDX's Scaling also has fit, fill and others.
	 */
	stretch
}
