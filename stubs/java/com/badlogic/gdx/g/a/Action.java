// Stand-in for libGDX scene2d Action: runs on its actor each act(delta) until act returns true.
package com.badlogic.gdx.g.a;

public abstract class Action {
	protected b_2 actor;

	public void setActor(b_2 actor) {
		this.actor = actor;
	}

	public abstract boolean act(float delta);
}
