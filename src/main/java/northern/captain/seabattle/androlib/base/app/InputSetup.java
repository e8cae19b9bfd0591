package northern.captain.seabattle.androlib.base.app;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.p;

import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.view.ScreenManager;

/** The platform's keys and touches go to the input of the screen shown (the engine's input); none is taken without one. */
public class InputSetup implements p {
	public static void init() {
		g_2.b.a(new InputSetup());
	}

	private static p input() {
		return GameEngine.instance instanceof ScreenManager ? ((ScreenManager) GameEngine.instance).input : null;
	}

	@Override
	public boolean a(int keycode) {
		return input() != null && input().a(keycode);
	}

	@Override
	public boolean b(int keycode) {
		return input() != null && input().b(keycode);
	}

	@Override
	public boolean a(char c) {
		return input() != null && input().a(c);
	}

	@Override
	public boolean a(int x, int y, int pointer, int button) {
		return input() != null && input().a(x, y, pointer, button);
	}

	@Override
	public boolean b(int x, int y, int pointer, int button) {
		return input() != null && input().b(x, y, pointer, button);
	}

	@Override
	public boolean a(int x, int y, int pointer) {
		return input() != null && input().a(x, y, pointer);
	}
}
