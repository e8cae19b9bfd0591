// Stand-in for libGDX scene2d InputEvent (obfuscated name f): touch type, stage point, pointer, target and listener actor.
package com.badlogic.gdx.g.a;

import com.badlogic.gdx.math.af;

public class f {
	public static final int touchDown = 0, touchUp = 1, touchDragged = 2;
	int type, pointer, button;
	float stageX, stageY;
	b_2 target, listenerActor;
	boolean handled;

	/** setTarget */
	public void a(b_2 target) {
		this.target = target;
	}

	/** getTarget */
	public b_2 d() {
		return target;
	}

	/** getListenerActor */
	public b_2 e() {
		return listenerActor;
	}

	/** toCoordinates: the touch point in the actor's coordinates, stored in v. */
	public af a(b_2 actor, af v) {
		v.d = stageX - actor.stageX();
		v.e = stageY - actor.stageY();
		return v;
	}
}
