// Stand-in for libGDX's Texture.TextureFilter (obfuscated name q).
package com.badlogic.gdx.graphics;

public enum q {
	Linear
}
