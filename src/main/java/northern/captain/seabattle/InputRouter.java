/*
 * Routes the screen's keys and touches to the wrapped input, but keeps the back key for the game.
 * It also reacts to board events: each placement step plays a sound, and each changed field
 * refreshes the game. Once init has run, the screen manager's input is this router, so every event
 * the platform sends passes through it first. When the wrapped input is null, every event except
 * back goes unhandled.
 */
package northern.captain.seabattle;

import com.badlogic.gdx.InputProcessor;

import northern.captain.seabattle.field.FieldListener;
import northern.captain.seabattle.field.PlacementListener;
import northern.captain.seabattle.field.ShipBoard;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.view.ScreenManager;
import android.view.KeyEvent;

/**
 * The setup's input: keys and touches of the screen go through it to the input it was made on,
 * the back key goes to the game; placing sounds, and each field shown anew is saved.
 */
public class InputRouter implements InputProcessor, PlacementListener, FieldListener {
    /**
     * Receives every event except a back key press; it may be null, and then those events report
     * false.
     */
    protected final InputProcessor input;

    public InputRouter(InputProcessor input) {
        this.input = input;
    }

    /** Takes the screen's keys and touches from now on. */
    public void init() {
        ((ScreenManager) GameEngine.instance).input = this;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back is caught before delegating, so the wrapped input never gets a back key press,
        // while the matching key release still reaches it through keyUp.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            Game.getInstance().onBackPressed();
            return true;
        }
        return input != null && input.keyDown(keycode);
    }

    @Override
    public boolean keyUp(int keycode) {
        return input != null && input.keyUp(keycode);
    }

    @Override
    public boolean keyTyped(char c) {
        return input != null && input.keyTyped(c);
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return input != null && input.touchDown(x, y, pointer, button);
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return input != null && input.touchUp(x, y, pointer, button);
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return input != null && input.touchDragged(x, y, pointer);
    }

    @Override
    public void onDragStarted() {
        // The sound id goes to the game's audio as it stands, with looping off, so each call plays
        // the sound once.
        Game.getInstance().getAudio().play(3, false);
    }

    @Override
    public void onShipPlaced() {
        Game.getInstance().getAudio().play(10, false);
    }

    @Override
    public void onFieldChanged(ShipBoard field) {
        // The field argument is not read: any change leads to one Game refresh, whatever field it
        // came from.
        Game.getInstance().refresh();
    }
}
