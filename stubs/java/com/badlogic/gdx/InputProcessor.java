// Stand-in for libGDX's InputProcessor.
package com.badlogic.gdx;

/**
 * Declares only key and touch events; libGDX's InputProcessor also has mouseMoved and scrolled.
 */
public interface InputProcessor {
	boolean keyDown(int keycode);

	boolean keyUp(int keycode);

	boolean keyTyped(char c);

	boolean touchDown(int x, int y, int pointer, int button);

	boolean touchUp(int x, int y, int pointer, int button);

	boolean touchDragged(int x, int y, int pointer);
}
