// Stand-in for libGDX scene2d Actor (obfuscated name b_2): bounds, origin, colour, visibility, touchability, name, parent, listeners and actions; act(delta) runs the actions.
package com.badlogic.gdx.g.a;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.y;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
	float x, y, width, height, originX, originY;
	final b color = new b(1f, 1f, 1f, 1f);
	boolean visible = true;
	l touchable = l.enabled;
	String name;
	protected e parent;
	final List<h> listeners = new ArrayList<>();
	final List<Action> actions = new ArrayList<>();

	/** act: runs the actions, dropping those that are done. */
	public void a(float delta) {
		for (Action action : new ArrayList<>(actions))
			if (action.act(delta)) actions.remove(action);
	}

	/** draw: a bare actor has nothing to draw. */
	public void a(y batch, float parentAlpha) {
	}

	/** remove from the parent group. */
	public boolean a() {
		return parent != null && parent.removeActor(this);
	}

	/** setParent */
	public void a(e parent) {
		this.parent = parent;
	}

	/** hasParent */
	public boolean f() {
		return parent != null;
	}

	public void a(l touchable) {
		this.touchable = touchable;
	}

	/** setVisible */
	public void a(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** addListener */
	public void a(h listener) {
		listeners.add(listener);
	}

	/** addAction */
	public void a(Action action) {
		action.setActor(this);
		actions.add(action);
	}

	/** clearActions */
	public void c() {
		actions.clear();
	}

	/** setPosition */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** setY */
	public void c(float y) {
		this.y = y;
	}

	/** setWidth */
	public void d(float width) {
		this.width = width;
	}

	/** setHeight */
	public void e(float height) {
		this.height = height;
	}

	/** setSize */
	public void c(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** setOriginX */
	public void f(float originX) {
		this.originX = originX;
	}

	/** setOrigin */
	public void d(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public float j() {
		return x;
	}

	public float k() {
		return y;
	}

	public float l() {
		return width;
	}

	public float m() {
		return height;
	}

	/** getColor; its field s is the alpha. */
	public b u() {
		return color;
	}

	/** The actor at (x, y) in this actor's coordinates, or null. */
	public b_2 hit(float x, float y) {
		return visible && touchable == l.enabled && x >= 0 && y >= 0 && x < width && y < height ? this : null;
	}

	/**
	 * Hands the event to the listeners of this actor, then of its parents; true if one handled it. A touch up
	 * or drag stops at an actor a listener took off the stage meanwhile, as libGDX cancels its touch focus.
	 */
	public boolean fire(f event) {
		if (event.target == null) event.target = this;
		b_2 root = root();
		for (b_2 a = this; a != null && (event.type == f.touchDown || a.root() == root); a = a.parent) {
			event.listenerActor = a;
			for (h listener : new ArrayList<>(a.listeners))
				if (listener.handle(event)) event.handled = true;
		}
		return event.handled;
	}

	b_2 root() {
		return parent == null ? this : parent.root();
	}

	float stageX() {
		return parent == null ? x : x + parent.stageX();
	}

	float stageY() {
		return parent == null ? y : y + parent.stageY();
	}
}
