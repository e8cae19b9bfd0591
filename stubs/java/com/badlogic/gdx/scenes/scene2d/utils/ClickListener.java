// Stand-in for libGDX scene2d ClickListener: a touch up inside the actor after a touch down is a click, clicked(event, x, y).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ClickListener extends InputListener {
	private boolean pressed;

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Any button and pointer starts a press here; libGDX's ClickListener takes one pointer at
		// a time and, by default, only the left button.
		pressed = true;
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		Actor actor = event.getListenerActor();
		if (pressed && x >= 0 && y >= 0 && x < actor.getWidth() && y < actor.getHeight()) clicked(event, x, y);
		pressed = false;
	}

	public void clicked(InputEvent event, float x, float y) {
	}
}
