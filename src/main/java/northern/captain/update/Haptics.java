/*
 * Vibrates the device for 100 ms per pulse, unless the settings turn vibration off or no vibrator
 * service is found.
 */
package northern.captain.update;

import android.content.Context;
import android.os.Vibrator;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.Settings;
import northern.captain.seabattle.androlib.base.app.AppState;

/**
 * The device's vibrator, as the settings allow it.
 */
public class Haptics {
    public static final long PULSE_MILLIS = 100;
    private static final Haptics instance = new Haptics();

    public static Haptics get() {
        return instance;
    }

    public void pulse() {
        Settings settings = Game.getInstance().getSettings();
        Vibrator vibrator = (Vibrator) AppState.application.getSystemService(Context.VIBRATOR_SERVICE);
        // With no settings loaded the pulse still plays; only a loaded setting with vibration off
        // stops it.
        if ((settings == null || settings.isVibroOn()) && vibrator != null) {
            vibrator.vibrate(PULSE_MILLIS);
        }
    }
}
