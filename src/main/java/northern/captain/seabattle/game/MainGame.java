/*
 * Routes the engine loop's lifecycle callbacks to the game and its stage.
 */
package northern.captain.seabattle.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.game.core.screens.ScreenManager;
import northern.captain.seabattle.protocol.HandlerRegistry;

/**
 * What the engine loop runs: at create the main menu (71) is shown once the skin is loaded, a
 * resize lays the current screen out again; each frame acts and then draws the stage unless the game is suspended (pause, resume).
 */
public class MainGame implements ApplicationListener {
    @Override
    public void create() {
        // Posted rather than called, so the hub opens on a later turn of the loop, after create
        // has returned.
        Gdx.app.postRunnable(() -> Game.getInstance().showHub());
    }

    @Override
    public void resize(int width, int height) {
        // Skipped while no screen is current, so an early resize does nothing.
        if (GameEngine.instance instanceof northern.captain.seabattle.view.ScreenManager && GameEngine.instance.getCurrent() != null) {
            ((northern.captain.seabattle.view.ScreenManager) GameEngine.instance).refresh();
        }
    }

    @Override
    public void render() {
        // Taken every frame, even while paused, so the first delta after a pause spans one frame
        // and not the whole pause.
        float delta = ScreenManager.getInstance().nextFrame();
        HandlerRegistry registry = Game.getInstance().registry;
        // While there is no registry yet, the stage still acts and draws.
        if (registry == null || !registry.isPaused()) {
            GameEngine.stage.layers.act(delta);
            GameEngine.stage.draw();
        }
    }

    @Override
    public void pause() {
        Game.getInstance().onSuspend();
    }

    @Override
    public void resume() {
        Game.getInstance().onWake();
    }
}
