// Stand-in for libGDX scene2d InputListener (obfuscated name h): a touch event becomes touchDown a(..5), touchDragged a(..4) or touchUp b(..5), in the listener actor's coordinates.
package com.badlogic.gdx.g.a;

public class h {
	public boolean handle(f event) {
		b_2 actor = event.listenerActor;
		float x = event.stageX - actor.stageX(), y = event.stageY - actor.stageY();
		if (event.type == f.touchDown) return a(event, x, y, event.pointer, event.button);
		if (event.type == f.touchUp) b(event, x, y, event.pointer, event.button);
		else a(event, x, y, event.pointer);
		return false;
	}

	/** touchDown: true takes the touch. */
	public boolean a(f event, float x, float y, int pointer, int button) {
		return false;
	}

	/** touchUp */
	public void b(f event, float x, float y, int pointer, int button) {
	}

	/** touchDragged */
	public void a(f event, float x, float y, int pointer) {
	}
}
