package northern.captain.seabattle.mini2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.concurrent.TimeUnit;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.Settings;
import northern.captain.seabattle.androlib.base.app.AppState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's start: its handler, listeners and tasks. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		AppState.application = RuntimeEnvironment.getApplication();
		AppState.handler = new Handler(Looper.getMainLooper(), new MessageHandler(null));
		new Game() {{ instance = this; }};
		AppState.settings = new Settings();
	}

	@Test
	public void message98768ShowsAToastWithItsText() {
		Message.obtain(AppState.handler, 98768, 0, 0, "Ship sunk").sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Ship sunk", ShadowToast.getTextOfLatestToast());
		assertFalse(new MessageHandler(null).handleMessage(Message.obtain(null, 1, "other")));
	}

	@Test
	public void aClearedLowProfileBitDimsAgainAfterThreeSeconds() {
		View view = new View(AppState.application);
		UiVisibilityListener listener = new UiVisibilityListener(null, view);
		listener.onSystemUiVisibilityChange(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		listener.onSystemUiVisibilityChange(0);
		shadowOf(Looper.getMainLooper()).idleFor(2999, TimeUnit.MILLISECONDS);
		assertEquals(0, view.getSystemUiVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, view.getSystemUiVisibility());
	}
}
