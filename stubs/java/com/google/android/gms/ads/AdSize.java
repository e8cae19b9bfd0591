// Stand-in for AdMob's AdSize.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Only this size here; AdMob's AdSize also has fixed sizes such as BANNER.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
