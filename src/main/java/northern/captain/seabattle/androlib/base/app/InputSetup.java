/*
 * Installs itself as the platform's input processor and passes each event to the input the
 * engine's screen manager holds. That input is looked up anew on every event, so an input set
 * later, as InputRouter.init does, takes effect at once.
 */
package northern.captain.seabattle.androlib.base.app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.view.ScreenManager;

/** The platform's keys and touches go to the input of the screen shown (the engine's input); none is taken without one. */
public class InputSetup implements InputProcessor {
	public static void init() {
		// Call once at start; it replaces whatever processor Gdx had before.
		Gdx.input.setInputProcessor(new InputSetup());
	}

	private static InputProcessor input() {
		// When the engine is not a ScreenManager, or it has no input, every event reports false.
		return GameEngine.instance instanceof ScreenManager ? ((ScreenManager) GameEngine.instance).input : null;
	}

	@Override
	public boolean keyDown(int keycode) {
		return input() != null && input().keyDown(keycode);
	}

	@Override
	public boolean keyUp(int keycode) {
		return input() != null && input().keyUp(keycode);
	}

	@Override
	public boolean keyTyped(char c) {
		return input() != null && input().keyTyped(c);
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return input() != null && input().touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return input() != null && input().touchUp(x, y, pointer, button);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return input() != null && input().touchDragged(x, y, pointer);
	}
}
