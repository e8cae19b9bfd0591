package northern.captain.seabattle;

import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.background.Background;
import northern.captain.seabattle.field.Field;

/** A game for the tests: GameApp's hooks do nothing, refreshAssets opens the settings. */
public class TestGame extends Game {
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
