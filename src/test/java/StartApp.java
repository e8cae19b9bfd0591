/*
 * Smoke run of the whole app under Robolectric. It starts a local game server on the client's
 * default port, builds and sets up the launcher activity, and lets the main looper run for one
 * second of simulated time. It then prints the current screen's class and a tree of the visible
 * actors, and shuts the app down before stopping the server.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.concurrent.TimeUnit;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.mini2.ZentalioNCMini;
import northern.captain.server.GameServer;
import northern.captain.update.NetClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import northern.captain.seabattle.mini2.App;

/** The start example: launches the app, runs the engine loop for some frames and prints what is on screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		GameServer server = GameServer.start(NetClient.DEFAULT_PORT);
		Robolectric.buildActivity(ZentalioNCMini.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		System.out.println("Screen: " + Game.getInstance().getScreenManager().getCurrent().getClass().getSimpleName());
		print(GameEngine.stage.layers, "");
		App.exit();
		server.stop();
	}

	/**
	 * A depth-first walk that skips an invisible actor together with all its children. For each
	 * actor it prints the name, the position and size rounded to whole units, and a label's text,
	 * indenting each group's children by two more spaces.
	 */
	static void print(Group group, String indent) {
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible())
				continue;
			System.out.printf("%s%s %s at %.0f,%.0f size %.0fx%.0f%s%n", indent, actor.getClass().getSimpleName(),
				actor.getName() == null ? "" : actor.getName(), actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight(),
				actor instanceof Label ? " \"" + ((Label) actor).getText() + "\"" : "");
			if (actor instanceof Group)
				print((Group) actor, indent + "  ");
		}
	}
}
