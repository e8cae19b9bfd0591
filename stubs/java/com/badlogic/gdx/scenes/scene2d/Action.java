// Stand-in for libGDX scene2d Action: runs on its actor each act(delta) until act returns true.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor actor;

	public void setActor(Actor actor) {
		this.actor = actor;
	}

	public abstract boolean act(float delta);
}
