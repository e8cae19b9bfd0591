// Stand-in for libGDX scene2d Group (obfuscated name e): an actor holding children, acting and drawing them; as a stage root it routes touches to the actor hit.
package com.badlogic.gdx.g.a;

import com.badlogic.gdx.graphics.g2d.y;

import java.util.ArrayList;
import java.util.List;

public class e extends b_2 {
	final List<b_2> children = new ArrayList<>();
	private b_2 focus;

	public void addActor(b_2 actor) {
		actor.a();
		children.add(actor);
		actor.a(this);
	}

	public boolean removeActor(b_2 actor) {
		if (!children.remove(actor)) return false;
		actor.a((e) null);
		return true;
	}

	public List<b_2> getChildren() {
		return children;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		for (b_2 child : new ArrayList<>(children)) child.a(delta);
	}

	/** Draws the visible children, offset by this group's position, with its alpha. */
	@Override
	public void a(y batch, float parentAlpha) {
		float alpha = parentAlpha * color.s;
		for (b_2 child : new ArrayList<>(children)) {
			if (!child.visible) continue;
			child.x += x;
			child.y += y;
			child.a(batch, alpha);
			child.x -= x;
			child.y -= y;
		}
	}

	@Override
	public b_2 hit(float x, float y) {
		if (!visible || touchable == l.disabled) return null;
		for (int i = children.size() - 1; i >= 0; i--) {
			b_2 child = children.get(i);
			b_2 hit = child.hit(x - child.x, y - child.y);
			if (hit != null) return hit;
		}
		return super.hit(x, y);
	}

	/** A touch at stage point (x, y), type f.touchDown/touchUp/touchDragged: down fires at the actor hit, up and drag where a handled down went. */
	public boolean touch(int type, float x, float y, int pointer) {
		if (type == f.touchDown) focus = hit(x - this.x, y - this.y);
		b_2 target = focus;
		if (type == f.touchUp) focus = null;
		if (target == null) return false;
		f event = new f();
		event.type = type;
		event.stageX = x;
		event.stageY = y;
		event.pointer = pointer;
		boolean handled = target.fire(event);
		if (type == f.touchDown && !handled) focus = null;
		return handled;
	}
}
