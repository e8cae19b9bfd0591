// Stand-in for libGDX scene2d InputListener: a touch event becomes touchDown, touchDragged or touchUp, in the listener actor's coordinates.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener {
	public boolean handle(InputEvent event) {
		Actor actor = event.listenerActor;
		float x = event.stageX - actor.stageX(), y = event.stageY - actor.stageY();
		if (event.type == InputEvent.touchDown) return touchDown(event, x, y, event.pointer, event.button);
		if (event.type == InputEvent.touchUp) touchUp(event, x, y, event.pointer, event.button);
		else touchDragged(event, x, y, event.pointer);
		// Touch up and drag report not handled here; libGDX's handle returns true for both.
		return false;
	}

	/** Returning true takes the touch. */
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return false;
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	}

	public void touchDragged(InputEvent event, float x, float y, int pointer) {
	}
}
