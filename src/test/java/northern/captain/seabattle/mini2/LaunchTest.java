package northern.captain.seabattle.mini2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import app.battle.ui.MainMenuScreen;
import com.google.android.gms.ads.AdView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.field.ShipField;
import northern.captain.seabattle.geometry.Grid;
import northern.captain.seabattle.GameGlobals;
import northern.captain.seabattle.external.ServiceManager;
import northern.captain.seabattle.game.GameEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app launched as the platform starts it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	ActivityController<ZentalioNCMini> controller;
	ZentalioNCMini activity;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(ZentalioNCMini.class).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
	}

	/** The game exits: its thread stops. */
	@After
	public void tearDown() throws InterruptedException {
		northern.captain.seabattle.TestGame.exitLaunched();
	}

	@Test
	public void launchShowsTheGameUnderTheBannerFullscreenWithTheMainMenu() {
		FrameLayout layout = activity.findViewById(R.id.mainLayout);
		View game = layout.getChildAt(0);
		LinearLayout strip = (LinearLayout) layout.getChildAt(layout.getChildCount() - 1);
		assertTrue(strip.getChildAt(0) instanceof AdView);
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, game.getSystemUiVisibility());
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(Game.getInstance().getScreenManager().getCurrent() instanceof MainMenuScreen);
	}

	@Test
	public void theMenusPlayButtonLeadsToTheSetupScreen() {
		App.tap("but_and_en");
		App.run(1000);
		assertSame(Game.getInstance().registry.getScreen(73), Game.getInstance().getScreenManager().getCurrent());
	}

	@Test
	public void optionsMenuStaysClosedAndTheSettingsOpen() {
		int actors = GameEngine.stage.layers.getChildren().size();
		assertFalse(activity.onPrepareOptionsMenu(null));
		assertEquals(actors, GameEngine.stage.layers.getChildren().size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(actors + 1, GameEngine.stage.layers.getChildren().size());
	}

	@Test
	public void activityResultsGoToTheServicesFirst() {
		List<Integer> taken = new ArrayList<>();
		ServiceManager.getInstance().setResultHandler((code, result, data) -> taken.add(code) && code == 5);
		activity.onActivityResult(5, 0, null);
		activity.onActivityResult(6, 0, null);
		assertEquals(List.of(5, 6), taken);
	}

	@Test
	public void pauseSlowsTheClockAndResumeRestoresIt() {
		controller.pause();
		assertEquals(3600, GameGlobals.timer.getDelay());
		assertTrue(Game.getInstance().registry.isPaused());
		controller.resume();
		assertEquals(20, GameGlobals.timer.getDelay());
	}

	@Test
	public void restartLeavesPhaseOne() {
		Game.getInstance().restart();
		assertEquals(1, Game.getInstance().getState().phase);
		assertSame(Game.getInstance().getState().session, Game.getInstance().getSession());
	}
}
