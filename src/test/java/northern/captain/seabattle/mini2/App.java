package northern.captain.seabattle.mini2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import com.badlogic.gdx.g.a.f;
import java.util.concurrent.TimeUnit;
import northern.captain.seabattle.game.GameEngine;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The launched app, used as a user uses it: touches at the middle of named, visible actors on the stage. */
public final class App {
	private App() {
	}

	/** Launches the app as the platform starts it and lets it show its first screen. */
	public static ActivityController<ZentalioNCMini> launch() {
		ActivityController<ZentalioNCMini> controller = Robolectric.buildActivity(ZentalioNCMini.class).setup();
		run(200);
		return controller;
	}

	/** Runs the main looper (the engine loop's frames and the UI's messages) for ms of clock time. */
	public static void run(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
	}

	/** The visible actor of that name and its middle on the stage, {actor, x, y}; null when none shows. */
	public static Object[] find(String name) {
		return find(GameEngine.stage.layers, name, GameEngine.stage.layers.j(), GameEngine.stage.layers.k());
	}

	private static Object[] find(e group, String name, float x, float y) {
		for (int i = group.getChildren().size() - 1; i >= 0; i--) {
			b_2 child = group.getChildren().get(i);
			if (!child.isVisible())
				continue;
			float cx = x + child.j(), cy = y + child.k();
			if (name.equals(child.getName()))
				return new Object[] {child, cx + child.l() / 2, cy + child.m() / 2};
			Object[] at = child instanceof e ? find((e) child, name, cx, cy) : null;
			if (at != null)
				return at;
		}
		return null;
	}

	/** The visible actor of that name, or null. */
	public static b_2 actor(String name) {
		Object[] at = find(name);
		return at == null ? null : (b_2) at[0];
	}

	/** A finger down and up at the middle of the named visible actor, then a few frames. */
	public static void tap(String name) {
		Object[] at = find(name);
		assertNotNull(name + " shows", at);
		touch(f.touchDown, (Float) at[1], (Float) at[2]);
		touch(f.touchUp, (Float) at[1], (Float) at[2]);
		run(100);
	}

	/** A touch of that type (f.touchDown, touchDragged, touchUp) at a stage point. */
	public static void touch(int type, float x, float y) {
		GameEngine.stage.layers.touch(type, x, y, 0);
	}

	/** The game exits, as its exit does, and its thread stops. */
	public static void exit() throws InterruptedException {
		com.badlogic.gdx.g_2.a.e();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if ("game".equals(thread.getName()))
				thread.join(2000);
	}
}
