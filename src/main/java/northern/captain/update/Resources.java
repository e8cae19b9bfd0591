package northern.captain.update;

import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.c.g;
import com.badlogic.gdx.g.a.f;
import com.badlogic.gdx.g.a.l;

import java.util.ArrayList;
import java.util.List;

import northern.captain.seabattle.engine.widget.InputHandler;

/**
 * A group of buttons of a screen: a touched button plays the press effect, let go the release
 * effect and clicked the check effect, then its listener runs. release takes them all out of it.
 */
public class Resources {
    protected final List<b_2> buttons = new ArrayList<>();
    protected ShipStyle pressEffect;
    protected ShipStyle releaseEffect;
    protected ShipStyle checkEffect;

    public void release() {
        buttons.clear();
    }

    /** Drops the effects. */
    public void clear() {
        pressEffect = null;
        releaseEffect = null;
        checkEffect = null;
    }

    public void reset() {
        clear();
    }

    public void setPressEffect(ShipStyle effect) {
        pressEffect = effect;
    }

    public void setOpenEffect(ShipStyle effect) {
        setPressEffect(effect);
    }

    public void setReleaseEffect(ShipStyle effect) {
        releaseEffect = effect;
    }

    public void setCloseEffect(ShipStyle effect) {
        setReleaseEffect(effect);
    }

    public void setCheckEffect(ShipStyle effect) {
        checkEffect = effect;
    }

    public void setIdleEffect(ShipStyle effect) {
        setCheckEffect(effect);
    }

    /** Adds the button under the group id; it takes touches when its listener says so. */
    public void addButton(int group, final b_2 button, InputHandler listener) {
        buttons.add(button);
        if (listener.f()) {
            button.a(l.enabled);
        }
        button.a(new g() {
            @Override
            public boolean a(f event, float x, float y, int pointer, int key) {
                play(button, pressEffect);
                return super.a(event, x, y, pointer, key);
            }

            @Override
            public void b(f event, float x, float y, int pointer, int key) {
                play(button, releaseEffect);
                super.b(event, x, y, pointer, key);
            }

            @Override
            public void a(f event, float x, float y) {
                play(button, checkEffect);
            }
        });
        button.a(listener);
    }

    /** Brings every button back to the look s, its alpha (the effects dim it). */
    public void setScale(float s) {
        for (b_2 button : buttons) {
            button.u().s = s;
        }
    }

    private static void play(b_2 actor, ShipStyle effect) {
        if (effect != null) {
            actor.a(effect.createAction(0.0F));
        }
    }
}
