package northern.captain.seabattle.androlib.looper;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import com.badlogic.gdx.g_2;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.Settings;
import northern.captain.seabattle.androlib.GameThread;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.update.CommandQueue;
import northern.captain.update.MainLoop;
import northern.captain.update.Storage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The command queues LooperController picks by the sync-mode setting, read on every call. */
@RunWith(RobolectricTestRunner.class)
public class LooperControllerTest {
	SharedPreferences prefs;
	Settings settings;

	@Before
	public void setUp() {
		AppState.application = RuntimeEnvironment.getApplication();
		new GameEngine();
		new Game() {{ instance = this; }};
		prefs = AppState.application.getSharedPreferences("settings", 0);
		settings = new Settings();
	}

	void syncMode(boolean on) {
		prefs.edit().putBoolean("isSync", on).commit();
		settings.loadState(new Storage(prefs));
	}

	@Test
	public void syncModeGivesTheDirectQueues() {
		syncMode(true);
		LooperController controller = new LooperController();
		assertSame(DirectQueue.getInstance(), controller.getQueue());
		assertSame(DirectSecondaryQueue.getInstance(), controller.getSecondaryQueue());
		final Thread[] ran = new Thread[1];
		controller.getQueue().post(() -> ran[0] = Thread.currentThread());
		assertSame(Thread.currentThread(), ran[0]);
	}

	@Test
	public void otherwiseTheLooperQueuesRunOnTheirThreadUntilTheGameExits() throws Exception {
		syncMode(false);
		LooperController controller = new LooperController();
		CommandQueue queue = controller.getQueue();
		assertSame(LooperQueue.getInstance(), queue);
		assertSame(LooperSecondaryQueue.getInstance(), controller.getSecondaryQueue());
		final Thread[] ran = new Thread[1];
		final CountDownLatch done = new CountDownLatch(1);
		queue.post(() -> {
			ran[0] = Thread.currentThread();
			done.countDown();
		});
		assertTrue(done.await(3, TimeUnit.SECONDS));
		assertEquals("loop", ran[0].getName());

		// The game thread ends when the game exits, and stops the queues.
		MainLoop.setController(controller);
		GameThread game = new GameThread();
		game.hide();
		game.start();
		g_2.a.e();
		game.join(3000);
		ran[0].join(3000);
		g_2.a.exited = false;
		assertFalse(game.isAlive());
		assertFalse(ran[0].isAlive());
	}
}
