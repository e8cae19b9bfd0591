/*
 * Static helpers for the menus: an awake flag timed against GameEngine.now, delayed tasks posted
 * through AppState.handler, and adding a frame to Display.stage.
 */
package northern.captain.seabattle.gui.core;

import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.gfx.Display;

/**
 * The UI as the menus reach it. It falls asleep a minute after the last key or touch that woke
 * it; tasks run later on the main looper; a screen's frame goes on the stage.
 */
public final class Ui {
  static final long AWAKE_MILLIS = 60000L;
  static long wokeAt = GameEngine.now();

  public static boolean isAwake() {
    // Awake while fewer than 60000 ms have passed since wokeAt. wokeAt is set when the class
    // loads, so the UI counts as awake for its first minute.
    return GameEngine.now() - wokeAt < AWAKE_MILLIS;
  }

  public static void wakeUp() {
    // Each call restarts the full minute.
    wokeAt = GameEngine.now();
  }

  public static void postDelayed(Runnable task, long delayMillis) {
    AppState.handler.postDelayed(task, delayMillis);
  }

  public static void setupFrame(FramedTable frame) {
    Display.stage.addActor(frame);
  }
}
