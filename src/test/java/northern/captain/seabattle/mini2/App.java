/*
 * Drives the launched app from tests through its real entry points: Robolectric builds the
 * activity, idling the main looper advances frames, and touches go into the stage's root group at
 * stage coordinates. find turns a name into the visible actor and its stage middle, and tap,
 * actor, text, word and the hiscore helpers all start from it. frame runs one more frame and
 * snapshots the batch's recorded draws, which drawn, box, word and assertRowsUnderHeaders compare
 * with actor geometry. Every helper expects launch to have run first, and exit ends the game
 * thread so the next launch starts fresh.
 */
package northern.captain.seabattle.mini2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.g2d.Batch;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.ui.widgets.layout.Layout;
import northern.captain.server.GameServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** The launched app, used as a user uses it: touches at the middle of named, visible actors on the stage. */
public final class App {
	private App() {
	}

	/** Launches the app as the platform starts it and lets it show its first screen. */
	public static ActivityController<ZentalioNCMini> launch() {
		// setup() takes the activity through create, start, resume and visible, and the 200 ms of
		// looper time lets the posted frames put the first screen on the stage.
		ActivityController<ZentalioNCMini> controller = Robolectric.buildActivity(ZentalioNCMini.class).setup();
		run(200);
		return controller;
	}

	/** Runs the main looper (the engine loop's frames and the UI's messages) for ms of clock time. */
	public static void run(long ms) {
		// Advances the looper's clock by ms and runs every message that falls due by then, so
		// frames advance only through this call.
		shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
	}

	/** The visible actor of that name and its middle on the stage, {actor, x, y}; null when none shows. */
	public static Object[] find(String name) {
		// The search starts with the root's own offset because each child's position is relative
		// to its parent.
		return find(GameEngine.stage.layers, name, GameEngine.stage.layers.getX(), GameEngine.stage.layers.getY());
	}

	private static Object[] find(Group group, String name, float x, float y) {
		// Children are scanned from last to first because later children are drawn on top, so the
		// topmost actor of a repeated name wins.
		for (int i = group.getChildren().size() - 1; i >= 0; i--) {
			Actor child = group.getChildren().get(i);
			// An invisible actor is skipped together with its whole subtree, so a hidden dialog's
			// buttons are never found.
			if (!child.isVisible())
				continue;
			// Only positions add up, not scale or rotation: a group at (10,20) holding a child at
			// (5,5) puts the child's corner at (15,25).
			float cx = x + child.getX(), cy = y + child.getY();
			if (name.equals(child.getName()))
				return new Object[] {child, cx + child.getWidth() / 2, cy + child.getHeight() / 2};
			// A child's own name is checked before its subtree, and the subtree is searched fully
			// before earlier siblings.
			Object[] at = child instanceof Group ? find((Group) child, name, cx, cy) : null;
			if (at != null)
				return at;
		}
		return null;
	}

	/** The visible actor of that name, or null. */
	public static Actor actor(String name) {
		Object[] at = find(name);
		return at == null ? null : (Actor) at[0];
	}

	/** A finger down and up at the middle of the named visible actor, then a few frames. */
	public static void tap(String name) {
		Object[] at = find(name);
		// A missing actor fails the test with "<name> shows" rather than a NullPointerException on
		// at[1].
		assertNotNull(name + " shows", at);
		touch(InputEvent.touchDown, (Float) at[1], (Float) at[2]);
		touch(InputEvent.touchUp, (Float) at[1], (Float) at[2]);
		// Down and up both reach the stage before any frame runs; the 100 ms afterwards lets the
		// click's results, such as a screen change, begin.
		run(100);
	}

	/** A touch of that type (InputEvent.touchDown, touchDragged, touchUp) at a stage point. */
	public static void touch(int type, float x, float y) {
		GameEngine.stage.layers.touch(type, x, y, 0);
	}

	/** From the main menu: the play button, then Easy on the level dialog over the setup screen. */
	public static void setup() {
		// The _en names belong to the English layout; RussianTest taps the _ru ones. The 1000 ms
		// lets the setup screen and its level dialog appear before aiLevel1 is looked up.
		tap("but_and_en");
		run(1000);
		tap("aiLevel1");
	}

	/** The text of the named visible label. */
	public static String text(String name) {
		// Throws a NullPointerException when no actor of that name shows and a ClassCastException
		// when it is not a Label.
		return ((Label) actor(name)).getText().toString();
	}

	/** The texts of the hiscore rows shown, cell by cell. */
	public static List<String> rows() {
		List<String> texts = new ArrayList<>();
		// Every child of "scores" must be a Label; cells come in the group's child order, four per
		// row as assertRowsUnderHeaders reads them.
		for (Actor cell : ((Group) actor("scores")).getChildren())
			texts.add(((Label) cell).getText().toString());
		return texts;
	}

	/** What the app draws in its next frame. */
	public static List<Batch.Draw> frame() {
		run(16);
		// List.copyOf makes a fixed copy, so later frames cannot change what the caller holds.
		return List.copyOf(GameEngine.stage.batch.draws);
	}

	/** The frame's first draw of that text or region. */
	public static Batch.Draw drawn(List<Batch.Draw> frame, String what) {
		return frame.stream().filter(d -> d.what.equals(what)).findFirst().orElseThrow(() -> new AssertionError(what + " is not drawn"));
	}

	/** The stage box a draw covers, turned by its rotation about its bottom-left corner. */
	public static Rectangle2D box(Batch.Draw d) {
		// Example: a 30x5 draw at (10,20) turned 90 degrees maps its far corner (40,25) to (5,50),
		// so its box is (5,20) sized 5x30.
		return AffineTransform.getRotateInstance(Math.toRadians(d.rotation), d.x, d.y).createTransformedShape(new Rectangle2D.Float(d.x, d.y, d.w, d.h)).getBounds2D();
	}

	/** The word on the named visible button, which the next frame draws inside the button. */
	public static String word(String name) {
		Object[] at = find(name);
		// The button must show, or at[0] throws; it must also be a Table for Layout.labelOf.
		Actor button = (Actor) at[0];
		String word = Layout.labelOf((Table) button).getText().toString();
		// The button's box is rebuilt from its middle and size; the first draw of that word
		// anywhere in the frame must fit inside it once turned.
		assertTrue(name, new Rectangle2D.Float((Float) at[1] - button.getWidth() / 2, (Float) at[2] - button.getHeight() / 2, button.getWidth(), button.getHeight()).contains(box(drawn(frame(), word))));
		return word;
	}

	/** The hiscore rows as the next frame draws them: row under row from the list's top, each text inside the list in the column under its header. */
	public static void assertRowsUnderHeaders() {
		// The frame is taken before the rows are read, so both come from the same screen state.
		List<Batch.Draw> frame = frame();
		List<String> texts = rows();
		Object[] at = find("scores");
		Actor list = (Actor) at[0];
		float left = (Float) at[1] - list.getWidth() / 2, top = (Float) at[2] + list.getHeight() / 2;
		// The four header left edges go in slots 0 to 3 and the list's right edge in slot 4, so
		// column c spans columns[c] to columns[c + 1].
		float[] columns = {0, 0, 0, 0, left + list.getWidth()};
		String[] headers = {"title_num", "title_name", "title_score", "title_time"};
		for (int c = 0; c < 4; c++)
			columns[c] = drawn(frame, text(headers[c])).x;
		// Only the first column is held to the list's left edge; the others are bounded by their
		// neighbours.
		assertTrue(columns[0] >= left);
		// Row cells must be the consecutive draws right after the first "title_usep" draw, in the
		// same order as rows() lists them.
		int first = frame.indexOf(drawn(frame, "title_usep")) + 1;
		for (int i = 0; i < texts.size(); i++) {
			Batch.Draw d = frame.get(first + i);
			assertEquals(texts.get(i), d.what);
			// Cell i lies in column i % 4 of row i / 4: i = 5 is the name cell of the second row,
			// between columns[1] and columns[2].
			assertTrue(d.what, d.x >= columns[i % 4] && d.x + d.w <= columns[i % 4 + 1]);
			// With no tolerance, rows stack with no gap: row r's bottom is top - (r + 1) * h, so
			// the second row sits at top - 2h.
			assertEquals(d.what, top - (i / 4 + 1) * d.h, d.y, 0);
			assertTrue(d.what, d.y >= top - list.getHeight());
		}
	}

	/**
	 * On the setup screen shown, Auto places the fleet and Play opens the battle, which is played to its end through
	 * the engine: a win shoots only the computer's ships, a loss only water (the computer replying at once).
	 */
	public static GameState play(boolean win) {
		// The state is read before the battle and returned, so the caller sees its fields as the
		// battle leaves them.
		GameState state = Game.getInstance().getState();
		tap("auto_but_en");
		tap("editor_go");
		// The speed is set only after Play, on the battle engine's rules, and 2000 ms lets the
		// battle's start play out.
		state.engine.getRules().speed = 10;
		run(2000);
		// Cells are visited column by column; a win shoots only cells that hold an enemy ship, a
		// loss only empty ones, retrying every 50 ms while shoot returns a negative value and the
		// game is not over.
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10; y++)
				if ((state.controller.getTargetField().cellAt(x, y).getEntity() != null) == win)
					while (state.engine.shoot(x, y) < 0 && !state.engine.isOver())
						run(50);
		// Lets the end of the battle play out before the caller reads the result screen.
		run(500);
		return state;
	}

	/** The `server` setting names the game-server stand-in's port on this machine. */
	public static void point(int port) {
		// commit() writes synchronously, so the value is stored before the call returns and before
		// a launch that follows it.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
				.putString("server", InetAddress.getLoopbackAddress().getHostName() + ":" + port).commit();
	}

	/** Stops the stand-in and waits for the client to drop its connection. */
	public static void stop(GameServer server) throws Exception {
		server.stop();
		// Polls at most 200 times, 10 ms apart, until no thread is named "net-read"; it does not
		// fail if one is still running.
		for (int i = 0; i < 200 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("net-read")); i++)
			Thread.sleep(10);
	}

	/** Runs the main looper until the condition holds. */
	public static void await(BooleanSupplier done) throws Exception {
		// The real sleep gives other threads time to act and the looper run delivers what they
		// posted; after 300 rounds the final assertion fails the test.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			run(10);
		}
		assertTrue(done.getAsBoolean());
	}

	/** The game exits, as its exit does, and its thread stops. */
	public static void exit() throws InterruptedException {
		// exit comes first so the game loop can end; each thread named "game" is then joined for
		// up to 2 s, with no failure if it still runs.
		Gdx.app.exit();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if ("game".equals(thread.getName()))
				thread.join(2000);
	}
}
