package northern.captain.seabattle;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.battle.ui.SettingsDialog;
import app.zentalio.mini.dialog.AeFeatureDialog;
import app.zentalio.mini.dialog.AiLevelScreen;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import com.badlogic.gdx.g.a.f;
import java.util.ArrayList;
import java.util.List;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.androlib.base.app.AudioManager;
import northern.captain.seabattle.engine.skin.SkinCacheTest;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.ui.widgets.Overlay;
import northern.captain.update.ConfirmDialog;
import northern.captain.update.NoticeService;
import northern.captain.update.Storage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The confirm dialog, the feature notice, the AI level screen and the settings dialog, driven by taps on the stage. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	final List<String> ran = new ArrayList<>();
	SharedPreferences prefs;
	Settings settings;

	@Before
	public void setUp() {
		SkinCacheTest.loadSkin();
		Game.getInstance().state = new GameState();
		AppState.handler = new Handler(Looper.getMainLooper());
		AudioManager.instance = new AudioManager();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
		settings = new Settings();
		settings.loadState(new Storage(prefs));
		GameEngine.stage.layers.getChildren().clear();
		g_2.d.played.clear();
	}

	Overlay action(final String name) {
		return new Overlay() {
			public boolean closesDialog() {
				return true;
			}

			public void a(f event, float x, float y) {
				ran.add(name);
			}
		};
	}

	/** The named actor on the stage and its middle in stage coordinates. */
	static Object[] find(e group, String name, float x, float y) {
		for (b_2 child : group.getChildren()) {
			float cx = x + child.j(), cy = y + child.k();
			if (name.equals(child.getName()))
				return new Object[] {child, cx + child.l() / 2, cy + child.m() / 2};
			Object[] at = child instanceof e ? find((e) child, name, cx, cy) : null;
			if (at != null)
				return at;
		}
		return null;
	}

	static boolean shown(String name) {
		return find(GameEngine.stage.layers, name, 0, 0) != null;
	}

	static void frames() {
		for (int i = 0; i < 30; i++)
			GameEngine.stage.layers.a(0.1f);
	}

	/** A touch down and up at the middle of the named actor, then the effects run out. */
	static void tap(String name) {
		Object[] at = find(GameEngine.stage.layers, name, 0, 0);
		assertNotNull(name + " on stage", at);
		GameEngine.stage.layers.touch(f.touchDown, (Float) at[1], (Float) at[2], 0);
		GameEngine.stage.layers.touch(f.touchUp, (Float) at[1], (Float) at[2], 0);
		frames();
	}

	ConfirmDialog confirm() {
		ConfirmDialog dialog = new ConfirmDialog();
		dialog.setTitleAndMessage("Exit", "Sure?");
		dialog.setOkAction(null, action("ok"));
		dialog.setCancelAction(null, action("cancel"));
		dialog.show();
		return dialog;
	}

	@Test
	public void confirmOkRunsOnlyOkAndHides() {
		confirm();
		tap("but_ok");
		assertEquals(List.of("ok"), ran);
		assertEquals(List.of("sound10"), g_2.d.played);
		assertFalse(shown("dialog"));
		Game.getInstance().onBackPressed();
		assertEquals(List.of("ok"), ran);
	}

	@Test
	public void confirmCancelAndBackRunOnlyCancel() {
		confirm();
		tap("but_can");
		assertEquals(List.of("cancel"), ran);
		assertFalse(shown("dialog"));
		confirm();
		Game.getInstance().onBackPressed();
		frames();
		assertEquals(List.of("cancel", "cancel"), ran);
		assertFalse(shown("dialog"));
	}

	@Test
	public void featureOkFinishesNoticeCancelOnlyCloses() {
		NoticeService.getInstance().navigate("menu");
		NoticeService.getInstance().navigate("notice");
		AeFeatureDialog.create("noAiLevel");
		tap("but_can");
		assertFalse(shown("dialog"));
		assertEquals("notice", NoticeService.getInstance().currentPage());
		AeFeatureDialog.create("noAiLevel");
		tap("but_ok");
		assertFalse(shown("dialog"));
		assertEquals("menu", NoticeService.getInstance().currentPage());
		Game.getInstance().onBackPressed();
		assertEquals("menu", NoticeService.getInstance().currentPage());
	}

	@Test
	public void featureBackCloses() {
		AeFeatureDialog.create("noFriends");
		Game.getInstance().onBackPressed();
		frames();
		assertFalse(shown("dialog"));
	}

	@Test
	public void onlyAiLevelOneLaunches() {
		new AiLevelScreen().show();
		tap("aiLevel2");
		assertEquals(0, Game.getInstance().getState().difficulty);
		assertTrue(shown("ae"));
		assertEquals("Only the first level is open here",
			((com.badlogic.gdx.g.a.b.f) find(GameEngine.stage.layers, "title", 0, 0)[0]).getText().toString());
		tap("but_can");
		tap("aiLevel1");
		assertEquals(1, Game.getInstance().getState().difficulty);
		assertFalse(shown("aiLevel1"));
		assertFalse(shown("ae"));
	}

	@Test
	public void settingsButtonsFlipValuesThatSurviveReload() {
		new SettingsDialog().show();
		boolean sound = settings.isSoundOn(), vibro = settings.isVibroOn(), server = settings.isServerOn();
		tap("sound");
		tap("vibro");
		tap("server");
		assertEquals(!sound, settings.isSoundOn());
		assertEquals(!vibro, settings.isVibroOn());
		assertEquals(!server, settings.isServerOn());
		assertTrue(AppState.handler.hasMessages(98768));
		Settings reloaded = new Settings();
		reloaded.loadState(new Storage(prefs));
		assertEquals(!sound, reloaded.isSoundOn());
		assertEquals(!vibro, reloaded.isVibroOn());
		assertEquals(!server, reloaded.isServerOn());
		tap("server");
		assertEquals(server, settings.isServerOn());
		confirm();
		tap("but_ok");
		assertEquals(!sound, g_2.d.played.contains("sound10"));
		Game.getInstance().onBackPressed();
		frames();
		assertFalse(shown("sound"));
	}
}
