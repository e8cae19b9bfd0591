package northern.captain.seabattle;

import com.badlogic.gdx.p;

import northern.captain.seabattle.field.FieldListener;
import northern.captain.seabattle.field.PlacementListener;
import northern.captain.seabattle.field.ShipBoard;
import northern.captain.seabattle.game.GameEngine;

/**
 * The setup's input: keys and touches of the screen go through it to the input it was made on,
 * the back key goes to the game; placing sounds, and each field shown anew is saved.
 */
public class InputRouter implements p, PlacementListener, FieldListener {
    protected final p input;

    public InputRouter(p input) {
        this.input = input;
    }

    /** Takes the screen's keys and touches from now on. */
    public void init() {
        ((northern.captain.seabattle.view.ScreenManager) GameEngine.instance).input = this;
    }

    @Override
    public boolean a(int keycode) {
        if (keycode == android.view.KeyEvent.KEYCODE_BACK) {
            Game.getInstance().onBackPressed();
            return true;
        }
        return input != null && input.a(keycode);
    }

    @Override
    public boolean b(int keycode) {
        return input != null && input.b(keycode);
    }

    @Override
    public boolean a(char c) {
        return input != null && input.a(c);
    }

    @Override
    public boolean a(int x, int y, int pointer, int button) {
        return input != null && input.a(x, y, pointer, button);
    }

    @Override
    public boolean b(int x, int y, int pointer, int button) {
        return input != null && input.b(x, y, pointer, button);
    }

    @Override
    public boolean a(int x, int y, int pointer) {
        return input != null && input.a(x, y, pointer);
    }

    @Override
    public void onDragStarted() {
        Game.getInstance().getAudio().play(3, false);
    }

    @Override
    public void onShipPlaced() {
        Game.getInstance().getAudio().play(10, false);
    }

    @Override
    public void onFieldChanged(ShipBoard field) {
        Game.getInstance().refresh();
    }
}
