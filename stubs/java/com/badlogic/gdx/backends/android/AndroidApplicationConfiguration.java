// Stand-in for libGDX's AndroidApplicationConfiguration: the flags the app sets (GL, sensors, wake lock...).
package com.badlogic.gdx.backends.android;

public final class AndroidApplicationConfiguration {
	public boolean a, i, j, l, m;
}
