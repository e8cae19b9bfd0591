// Stand-in for libGDX scene2d Actor: bounds, origin, colour, visibility, touchability, name, parent, listeners and actions; act(delta) runs the actions.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

public class Actor {
	float x, y, width, height, originX, originY;
	final Color color = new Color(1f, 1f, 1f, 1f);
	boolean visible = true;
	Touchable touchable = Touchable.enabled;
	String name;
	protected Group parent;
	final List<InputListener> listeners = new ArrayList<>();
	final List<Action> actions = new ArrayList<>();

	/** Runs the actions, dropping those that are done. */
	public void act(float delta) {
		for (Action action : new ArrayList<>(actions))
			if (action.act(delta)) actions.remove(action);
	}

	/** A bare actor has nothing to draw. */
	public void draw(Batch batch, float parentAlpha) {
	}

	/** Takes the actor out of its parent group. */
	public boolean remove() {
		return parent != null && parent.removeActor(this);
	}

	public void setParent(Group parent) {
		this.parent = parent;
	}

	public boolean hasParent() {
		return parent != null;
	}

	public void setTouchable(Touchable touchable) {
		this.touchable = touchable;
	}

	public void setVisible(boolean visible) {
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

	public void addListener(InputListener listener) {
		listeners.add(listener);
	}

	public void addAction(Action action) {
		action.setActor(this);
		actions.add(action);
	}

	public void clearActions() {
		actions.clear();
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setOriginX(float originX) {
		this.originX = originX;
	}

	public void setOrigin(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public Color getColor() {
		return color;
	}

	/** The actor at (x, y) in this actor's coordinates, or null. */
	public Actor hit(float x, float y) {
		// Touchability is always tested here; libGDX's hit takes a flag that can skip that test.
		return visible && touchable == Touchable.enabled && x >= 0 && y >= 0 && x < width && y < height ? this : null;
	}

	/**
	 * Hands the event to the listeners of this actor, then of its parents; true if one handled it. A touch up
	 * or drag stops at an actor a listener took off the stage meanwhile, as libGDX cancels its touch focus.
	 */
	public boolean fire(InputEvent event) {
		if (event.target == null) event.target = this;
		Actor root = root();
		// Only the bubbling pass runs here; libGDX first lets the ancestors' capture listeners see
		// the event.
		for (Actor a = this; a != null && (event.type == InputEvent.touchDown || a.root() == root); a = a.parent) {
			event.listenerActor = a;
			for (InputListener listener : new ArrayList<>(a.listeners))
				if (listener.handle(event)) event.handled = true;
		}
		// Returns whether a listener handled it; libGDX's fire returns whether the event was
		// cancelled.
		return event.handled;
	}

	Actor root() {
		return parent == null ? this : parent.root();
	}

	float stageX() {
		// Adds up positions only, ignoring the rotation and scale that libGDX's coordinate
		// conversion applies.
		return parent == null ? x : x + parent.stageX();
	}

	float stageY() {
		return parent == null ? y : y + parent.stageY();
	}
}
