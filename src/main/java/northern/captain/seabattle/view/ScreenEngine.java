package northern.captain.seabattle.view;

import android.content.res.Resources;

/** The device screen: sizes in the files are given for a screen 320 pixels wide and scaled to this one. */
public class ScreenEngine {

	public static final int BASE_SIZE = 320;

	/** Screen width in pixels. */
	public int screenSize = Resources.getSystem().getDisplayMetrics().widthPixels;

	public int scale(int px){
		return px * screenSize / BASE_SIZE;
	}
}
