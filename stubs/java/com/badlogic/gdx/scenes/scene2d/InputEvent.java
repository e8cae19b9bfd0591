// Stand-in for libGDX scene2d InputEvent: touch type, stage point, pointer, target and listener actor.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

public class InputEvent {
	public static final int touchDown = 0, touchUp = 1, touchDragged = 2;
	int type, pointer, button;
	float stageX, stageY;
	Actor target, listenerActor;
	boolean handled;

	public void setTarget(Actor target) {
		this.target = target;
	}

	public Actor getTarget() {
		return target;
	}

	public Actor getListenerActor() {
		return listenerActor;
	}

	/** The touch point in the actor's coordinates, stored in v. */
	public Vector2 toCoordinates(Actor actor, Vector2 v) {
		// Subtracts positions only; libGDX's stageToLocalCoordinates also undoes rotation and
		// scale.
		v.x = stageX - actor.stageX();
		v.y = stageY - actor.stageY();
		return v;
	}
}
