// Stand-in for libGDX scene2d Group: an actor holding children, acting and drawing them; as a stage root it routes touches to the actor hit.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
	final List<Actor> children = new ArrayList<>();
	private Actor focus;

	public void addActor(Actor actor) {
		actor.remove();
		children.add(actor);
		actor.setParent(this);
	}

	public boolean removeActor(Actor actor) {
		if (!children.remove(actor)) return false;
		actor.setParent(null);
		return true;
	}

	public List<Actor> getChildren() {
		return children;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : new ArrayList<>(children)) child.act(delta);
	}

	/** Draws the visible children, offset by this group's position, with its alpha. */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		float alpha = parentAlpha * color.a;
		for (Actor child : new ArrayList<>(children)) {
			if (!child.visible) continue;
			child.x += x;
			child.y += y;
			child.draw(batch, alpha);
			child.x -= x;
			child.y -= y;
		}
	}

	@Override
	public Actor hit(float x, float y) {
		if (!visible || touchable == Touchable.disabled) return null;
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			// Subtracts only the child's position; libGDX's parentToLocalCoordinates also undoes
			// rotation and scale.
			Actor hit = child.hit(x - child.x, y - child.y);
			if (hit != null) return hit;
		}
		return super.hit(x, y);
	}

	/** A touch at stage point (x, y), type InputEvent.touchDown/touchUp/touchDragged: down fires at the actor hit, up and drag where a handled down went. */
	public boolean touch(int type, float x, float y, int pointer) {
		// One focus serves every pointer here; libGDX's Stage keeps touch focus per pointer and
		// per listener.
		if (type == InputEvent.touchDown) focus = hit(x - this.x, y - this.y);
		Actor target = focus;
		if (type == InputEvent.touchUp) focus = null;
		if (target == null) return false;
		InputEvent event = new InputEvent();
		event.type = type;
		event.stageX = x;
		event.stageY = y;
		event.pointer = pointer;
		boolean handled = target.fire(event);
		if (type == InputEvent.touchDown && !handled) focus = null;
		return handled;
	}
}
