// Stand-in for libGDX's ApplicationListener: what AndroidApplication drives.
package com.badlogic.gdx;

/**
 * Unlike libGDX's ApplicationListener, this stub declares no dispose().
 */
public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();
}
