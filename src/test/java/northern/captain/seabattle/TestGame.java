package northern.captain.seabattle;

import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.background.Background;
import northern.captain.seabattle.field.Field;

/** A game for the tests: GameApp's hooks do nothing, refreshAssets opens the settings. */
public class TestGame extends Game {
	/** Exits a launched game and waits for its thread to stop while that game is still current. */
	public static void exitLaunched() throws InterruptedException {
		com.badlogic.gdx.g_2.a.e();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if ("game".equals(thread.getName()))
				thread.join(2000);
	}

	public void refreshAssets() {
		new app.battle.ui.SettingsDialog().show();
	}

	public void onCreate() {
	}

	public void reset() {
	}

	public GameState getScreen() {
		return state;
	}

	public void stopMusic() {
	}

	public void onDetach(Field field) {
	}

	public void onAttach(Field field) {
	}

	public void onShow(Field field) {
	}

	public void onHide(Field field) {
	}

	public void onLeave(Field field) {
	}

	public void onUpdate() {
	}

	public void onBackgroundChange(Background background) {
	}

	public void onForeground(Background background) {
	}

	public boolean isLocked() {
		return false;
	}

	public void onSuspend() {
	}

	public void onWake() {
	}

	public void onHeartbeat() {
	}

	public void runOnUiThread(Runnable runnable) {
		runnable.run();
	}

	public Platform getPlatform() {
		return AppState.platform;
	}

	public void onRelease() {
	}
}
