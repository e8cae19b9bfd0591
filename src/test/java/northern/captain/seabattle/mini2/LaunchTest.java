/*
 * Exercises the start-up path, the main menu and the first dialogs through the activity and the
 * stage. The controller field launches the app for each test, since JUnit makes a new instance per
 * test method. Tests touch and tap through App, feed the back key to the activity's onKeyDown, and
 * read results from views, settings, the Gdx audio and app records and the Robolectric toast
 * shadow. tearDown exits the game, so the next test's launch starts with no game thread left.
 */
package northern.captain.seabattle.mini2;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import app.battle.ui.MainMenuScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.AdView;
import java.util.List;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.Settings;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.update.NoticeService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The launched app's start, main menu, settings dialog and level dialog, used as a user uses them. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	ActivityController<ZentalioNCMini> controller = App.launch();

	@After
	public void tearDown() throws InterruptedException {
		App.exit();
	}

	/** The back key, as the platform hands it to the activity, then ms of frames. */
	void back(long ms) {
		// Only a key-down event is sent, straight to onKeyDown.
		controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.run(ms);
	}

	/** The middle of the first visible unnamed actor of that square side, in the group at (x, y). */
	static float[] square(Group group, float side, float x, float y) {
		for (Actor actor : group.getChildren()) {
			float ax = x + actor.getX(), ay = y + actor.getY();
			if (actor.isVisible() && actor.getName() == null && actor.getWidth() == side && actor.getHeight() == side)
				return new float[] {ax + side / 2, ay + side / 2};
			float[] at = actor.isVisible() && actor instanceof Group ? square((Group) actor, side, ax, ay) : null;
			if (at != null)
				return at;
		}
		return null;
	}

	@Test
	public void theMenuShowsUnderTheBannerItsMusicAreaOptionsAndBackWork() {
		FrameLayout layout = controller.get().findViewById(R.id.mainLayout);
		// The last child of mainLayout must be a LinearLayout whose first child is the ad view;
		// the first child must show the low-profile UI and the window must be fullscreen.
		assertTrue(((LinearLayout) layout.getChildAt(layout.getChildCount() - 1)).getChildAt(0) instanceof AdView);
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, layout.getChildAt(0).getSystemUiVisibility());
		assertNotEquals(0, controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(Game.getInstance().getScreenManager().getCurrent() instanceof MainMenuScreen);
		App.run(1000);
		// The music area is found as the unnamed visible 140x140 actor.
		float[] music = square(GameEngine.stage.layers, 140, GameEngine.stage.layers.getX(), GameEngine.stage.layers.getY());
		App.touch(InputEvent.touchDown, music[0], music[1]);
		List<String> stopped = Gdx.audio.stopped, played = Gdx.audio.played;
		// The touch must play the track after the last stopped one, modulo 3: the character at
		// index 5 is the track digit, so stopped "music2" gives (2 + 1) % 3 = 0 and "music0".
		assertEquals("music" + (stopped.get(stopped.size() - 1).charAt(5) - '0' + 1) % 3, played.get(played.size() - 1));
		App.tap("but_options");
		assertNotNull(App.find("sound"));
		// The first back closes the options dialog; the second does not exit at once, only after
		// 300 ms more.
		back(500);
		assertNull(App.find("sound"));
		back(100);
		assertFalse(Gdx.app.exited);
		App.run(300);
		assertTrue(Gdx.app.exited);
	}

	/** The toggles keep their values after a relaunch; the menu key opens the dialog too. */
	@Test
	public void settingsTappedInTheDialogKeepTheirValuesAfterARelaunch() throws InterruptedException {
		// onPrepareOptionsMenu returns false yet opens the dialog, which the 100 ms lets show so
		// its toggles can be tapped.
		assertFalse(controller.get().onPrepareOptionsMenu(null));
		App.run(100);
		App.tap("sound");
		App.tap("vibro");
		App.tap("server");
		assertEquals("The change takes effect after a restart", ShadowToast.getTextOfLatestToast());
		// The lifecycle ends before exit joins the game thread, so the new launch reads the
		// settings as stored.
		controller.pause().stop().destroy();
		App.exit();
		controller = App.launch();
		Settings settings = Game.getInstance().getSettings();
		assertFalse(settings.isSoundOn());
		assertFalse(settings.isVibroOn());
		assertTrue(settings.isServerOn());
	}

	/** The local game's button opens the setup screen and its level dialog. */
	@Test
	public void onlyEasyLeavesTheLevelDialogTheOthersShowTheNoticeWhoseOkAloneFinishesThePage() {
		App.tap("but_and_en");
		App.run(1000);
		// The local game's button leads to screen 73 with a player name of "Rival" and three
		// digits.
		assertSame(Game.getInstance().registry.getScreen(73), Game.getInstance().getScreenManager().getCurrent());
		assertTrue(Game.getInstance().getSession().playerName.matches("Rival\\d{3}"));
		NoticeService.getInstance().navigate("level");
		App.tap("aiLevel2");
		assertEquals("Only the first level is open here", ((Label) App.actor("title")).getText().toString());
		// Back closes the notice without changing the page; only its OK moves the page away from
		// "level", and the level dialog stays until aiLevel1, which sets level 0.
		back(500);
		assertNull(App.find("ae"));
		assertEquals("level", NoticeService.getInstance().currentPage());
		App.tap("aiLevel3");
		assertNotNull(App.find("ae"));
		App.tap("but_ok");
		App.run(500);
		assertNull(App.find("ae"));
		assertNotEquals("level", NoticeService.getInstance().currentPage());
		assertNotNull(App.find("aiLevel1"));
		App.tap("aiLevel1");
		assertNull(App.find("aiLevel1"));
		assertEquals(0, Game.getInstance().getState().level);
	}
}
