// Stand-in for libGDX scene2d Touchable: whether hits reach an actor, none, or only its children.
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable {
	enabled, disabled, childrenOnly
}
