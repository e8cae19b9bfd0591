/*
 * Connects the shared Game lifecycle to this app: onCreate builds a GameSetup and takes its
 * registry, which suspend and wake pause and resume while switching the global timer delay.
 * Background changes and reset both end the application, refreshAssets opens a settings dialog,
 * and most field and heartbeat hooks do nothing.
 */
package northern.captain.seabattle.game;

import app.battle.ui.SettingsDialog;

import app.zentalio.mini.GameSetup;

import com.badlogic.gdx.Gdx;

import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.GameGlobals;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.field.Field;
import northern.captain.seabattle.background.Background;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.Platform;

public final class GameApp extends Game {
    /**
     * Replaces whatever the static instance held with a fresh GameApp.
     */
    public static void create() {
        instance = new GameApp();
    }

    public GameApp() {
        versionCode = 1604;
        versionName = "v.1.0.4";
    }

    @Override
    public final void onCreate() {
        setup = new GameSetup(this);
        registry = setup.createRegistry();
    }

    @Override
    public final void reset() {
        Gdx.app.exit();
    }

    @Override
    public final GameState getScreen() {
        return state;
    }

    @Override
    public final void stopMusic() {
        Gdx.audio.setMusic(false);
    }

    @Override
    public final void onDetach(Field field) {

    }

    @Override
    public final void onAttach(Field field) {

    }

    @Override
    public final void onShow(Field field) {

    }

    @Override
    public final void onHide(Field field) {

    }

    @Override
    public final void onLeave(Field field) {

    }

    @Override
    public final void onUpdate() {

    }

    @Override
    public final void onBackgroundChange(Background background) {
        reset();
    }

    @Override
    public final void onForeground(Background background) {

    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final void onSuspend() {
        // Guards the case where suspend arrives before onCreate has built the registry.
        if (registry != null) {
            registry.pause();
        }
        // Suspend stretches the shared timer delay to 3600 while onWake sets it back to 20, so the
        // two values work as a pair.
        GameGlobals.timer.setDelay(3600);
    }

    @Override
    public final void onWake() {
        if (registry != null) {
            registry.resume();
        }
        GameGlobals.timer.setDelay(20);
    }

    @Override
    public final void onHeartbeat() {

    }

    @Override
    public final void runOnUiThread(Runnable runnable) {
        // Hands the runnable to AppState.handler instead of running it on the calling thread.
        AppState.handler.post(runnable);
    }

    @Override
    public final void refreshAssets() {
        // The dialog opens only when the registry reports a current entry, and the engine is told
        // through onDialogOpen before it is shown.
        if (registry.getCurrent() != null) {
            GameEngine.instance.onDialogOpen();
            SettingsDialog settingsDialog = new SettingsDialog();
            settingsDialog.show();
        }
    }

    @Override
    public final Platform getPlatform() {
        return AppState.platform;
    }

    @Override
    public final void restart() {
        super.restart();
        // Runs the base restart first, then forces the phase back to 1.
        state.phase = 1;
    }

    @Override
    public final void onRelease() {

    }
}
