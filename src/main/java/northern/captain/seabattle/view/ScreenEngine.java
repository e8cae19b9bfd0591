/*
 * Scales sizes laid out for a 320-pixel-wide screen to this device's width, and lists the skin
 * colour names the effects use.
 */
package northern.captain.seabattle.view;

import android.content.res.Resources;
import com.badlogic.gdx.graphics.Color;
import northern.captain.seabattle.engine.skin.SkinCache;

/** The device screen: sizes in the files are given for a screen 320 pixels wide and scaled to this one. */
public class ScreenEngine {

	public static final int BASE_SIZE = 320;

	/** Screen width in pixels. */
	public int screenSize = Resources.getSystem().getDisplayMetrics().widthPixels;

	/**
	 * Multiplies before dividing to keep precision: 10 px on a 1080-wide screen gives 10*1080/320
	 * = 33 (33.75 rounded down).
	 */
	public int scale(int px){
		return px * screenSize / BASE_SIZE;
	}

	/** The colours the effects are drawn in, by the skin's colour names. */
	public static Palette palette = new Palette("text", "title", "water", "miss", "hit", "sunk", "ship", "moved");

	public static final class Palette {
		private final String[] colors;

		public Palette(String... colors){
			this.colors = colors;
		}

		public String[] getColors(){
			return colors;
		}

		public Color colorOf(String name){
			return SkinCache.instance.getColor(name);
		}
	}
}
