/*
 * Checks launched-app behaviour outside the menus: the dimming timer, the clock delay on pause and
 * resume, the queue chosen by the sync setting, skin texts and colours, the chat window and its
 * notice, and GameSetup's tick counter and stored notice. The controller field launches the app
 * for every test and tearDown exits it. Preference changes are committed and then reloaded through
 * loadState before the value is used. Private members are reached by reflection.
 */
package northern.captain.seabattle.mini2;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import app.zalvira.ui.ChatDialog;
import app.zentalio.mini.GameSetup;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameGlobals;
import northern.captain.seabattle.androlib.looper.DirectQueue;
import northern.captain.seabattle.androlib.looper.LooperController;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.hud.WindowContext;
import northern.captain.seabattle.objects.ObjectProvider;
import northern.captain.update.MainLoop;
import northern.captain.update.Persistence;
import northern.captain.update.StateBundle;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Rules of the launched app's start, skin, session and notices that the menu and dialog tests (LaunchTest) don't reach. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own launched activity.
	 */
	ActivityController<ZentalioNCMini> controller = App.launch();

	@After
	public void tearDown() throws InterruptedException {
		App.exit();
	}

	/**
	 * Mode 0 is Context.MODE_PRIVATE.
	 */
	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	@Test
	public void aClearedLowProfileBitDimsAgainAfterThreeSeconds() {
		View game = ((FrameLayout) controller.get().findViewById(R.id.mainLayout)).getChildAt(0);
		game.setSystemUiVisibility(0);
		// Clearing every flag and dispatching the change starts the timer: at 2990 ms the view is
		// still undimmed, and 10 ms later LOW_PROFILE is back.
		game.dispatchSystemUiVisibilityChanged(0);
		App.run(2990);
		assertEquals(0, game.getSystemUiVisibility());
		App.run(10);
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, game.getSystemUiVisibility());
	}

	@Test
	public void pauseSlowsTheClockAndResumeRestoresIt() {
		controller.pause();
		// Pause stretches the timer delay to 3600 and marks the registry paused; resume puts 20
		// back.
		assertEquals(3600, GameGlobals.timer.getDelay());
		assertTrue(Game.getInstance().registry.isPaused());
		controller.resume();
		assertEquals(20, GameGlobals.timer.getDelay());
	}

	/** The sync-mode setting, read on every call, picks the direct queues or the looper's, whose thread ends with the game. */
	@Test
	public void syncModeGivesTheDirectQueueOtherwiseTheLoopThreadRunsUntilTheGameExits() throws Exception {
		prefs("settings").edit().putBoolean("isSync", true).commit();
		// The committed value reaches the game only through this reload, so each change is
		// followed by one.
		Game.getInstance().getSettings().loadState(Game.getInstance().getConfig());
		// With sync on, a new LooperController hands out the DirectQueue singleton.
		assertSame(DirectQueue.getInstance(), new LooperController().getQueue());
		prefs("settings").edit().putBoolean("isSync", false).commit();
		Game.getInstance().getSettings().loadState(Game.getInstance().getConfig());
		LooperController looper = new LooperController();
		Thread[] ran = new Thread[1];
		CountDownLatch done = new CountDownLatch(1);
		// The posted task records its thread in a one-slot array and releases the latch; the test
		// waits up to 3 s for it and checks that the thread is named loop.
		looper.getQueue().post(() -> {
			ran[0] = Thread.currentThread();
			done.countDown();
		});
		assertTrue(done.await(3, TimeUnit.SECONDS));
		assertEquals("loop", ran[0].getName());
		// Once registered as MainLoop's controller, the looper's thread must have ended within 3 s
		// of App.exit.
		MainLoop.setController(looper);
		App.exit();
		ran[0].join(3000);
		assertFalse(ran[0].isAlive());
	}

	@Test
	public void skinTextsGiveTheKeyWhenMissingAndBreakLinesColoursComeByHexOrName() {
		SkinCache skin = SkinCache.instance;
		assertEquals("noSuchKey", skin.localize("noSuchKey"));
		assertNull(skin.localize(null));
		// An unknown key comes back as itself, null stays null, and a known text keeps its line
		// break.
		assertEquals("A rival asks\nfor a battle", skin.localize("webRivalAskToPlayTitle"));
		Color red = skin.getColor("#ff0000"), title = skin.getColor("title");
		// #ff0000 gives opaque red, and the named title colour is (1, 215/255, 0, 1), compared
		// within 1e-6.
		assertArrayEquals(new float[] {1, 0, 0, 1, 1, 215 / 255f, 0, 1}, new float[] {red.r, red.g, red.b, red.a, title.r, title.g, title.b, title.a}, 1e-6f);
		// An unknown colour name gives null, unlike an unknown text key, which comes back as
		// itself.
		assertNull(skin.getColor("noSuchColor"));
	}

	/** The chat (no caller in the app: the factory's newMarker is never asked) opens while its option is on, else the noChat notice shows. */
	@Test
	public void chatOpensWhileItsOptionIsOnElseTheNoChatNoticeShows() throws Exception {
		ChatDialog chat = (ChatDialog) ObjectProvider.getFactory().newMarker("chat");
		// onAction is private on ChatDialog, so it is invoked by reflection after each build.
		Method action = ChatDialog.class.getDeclaredMethod("onAction");
		action.setAccessible(true);
		int panels = GameEngine.sceneRoot.stage.getChildren().size();
		chat.build(Game.getInstance(), new WindowContext());
		action.invoke(chat);
		// With the chat option on, the action adds exactly one child to the scene stage.
		assertEquals(panels + 1, GameEngine.sceneRoot.stage.getChildren().size());
		assertNull(App.find("ae"));
		// toggleChat turns the option off, and after a rebuild the same action shows the notice's
		// title instead.
		Game.getInstance().getSettings().toggleChat();
		chat.build(Game.getInstance(), new WindowContext());
		action.invoke(chat);
		assertEquals("Chat is in the full version", ((Label) App.actor("title")).getText().toString());
	}

	/**
	 * Advances n ticks and then reads the private tickCount, so the result is the counter after
	 * those ticks, not n.
	 */
	int ticks(GameSetup setup, int n) throws Exception {
		for (int i = 0; i < n; i++)
			setup.advanceTick();
		Field count = GameSetup.class.getDeclaredField("tickCount");
		count.setAccessible(true);
		return count.getInt(setup);
	}

	@Test
	public void ticksAreCheckedAt221AndMultiplesOf683() throws Exception {
		GameSetup setup = new GameSetup(Game.getInstance());
		assertEquals(221, ticks(setup, 221));
		// 221 plus 462 reaches 683, the first multiple; another 683 makes 1366.
		assertEquals(683, ticks(setup, 462));
		// At 1366 no server session is open: the count goes back to 221.
		assertEquals(221, ticks(setup, 683));
	}

	/** sendNotice keeps the page and the pending flag, which a load without the key leaves as it is. */
	@Test
	public void sendNoticeStoresThePageAndThePendingFlagThatALoadWithoutItKeeps() {
		GameSetup setup = new GameSetup(Game.getInstance());
		setup.sendNotice("rate");
		// sendNotice writes the page under notice in the state preferences.
		assertEquals("rate", prefs("state").getString("notice", null));
		prefs("state").edit().clear().commit();
		// After the preferences are cleared, loading an empty bundle must leave the pending flag
		// set, so save writes needprocess true.
		setup.load(Persistence.store.create());
		StateBundle bundle = Persistence.store.create();
		setup.save(bundle);
		bundle.commit();
		assertTrue(prefs("state").getBoolean("needprocess", false));
	}
}
