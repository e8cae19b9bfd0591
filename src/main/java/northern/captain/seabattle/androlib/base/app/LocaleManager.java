/*
 * Holds the device's locale and language, and posts work onto the engine loop.
 */
package northern.captain.seabattle.androlib.base.app;

import com.badlogic.gdx.Gdx;

/** The platform's services (game.Platform.services): the device's locale and language, and the engine loop. */
public class LocaleManager {
	private String locale;
	private String language;

	public void setLocale(String locale) {
		this.locale = locale;
	}

	/** The language part of the locale given, e.g. "en" of "en_US". */
	public void setLanguage(String language) {
		// language must not be null; a value without an underscore, such as "de", is kept whole.
		this.language = language.split("_")[0];
	}

	/** Runs the task on the engine loop. */
	public void post(Runnable task) {
		// Returns at once; the task runs later on the render thread.
		Gdx.app.postRunnable(task);
	}
}
