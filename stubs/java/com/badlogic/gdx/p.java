// Stand-in for libGDX's InputProcessor (obfuscated name p).
package com.badlogic.gdx;

public interface p {
	boolean a(int keycode); // key down

	boolean b(int keycode); // key up

	boolean a(char c); // key typed

	boolean a(int x, int y, int pointer, int button); // touch down

	boolean b(int x, int y, int pointer, int button); // touch up

	boolean a(int x, int y, int pointer); // touch dragged
}
