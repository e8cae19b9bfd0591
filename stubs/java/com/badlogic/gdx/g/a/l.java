// Stand-in for libGDX scene2d Touchable (obfuscated name l): whether hits reach an actor, none, or only its children.
package com.badlogic.gdx.g.a;

public enum l {
	enabled, disabled, childrenOnly
}
