/*
 * Tracks buttons, each an actor with its id and listener, and attaches one shared input listener
 * to all of them. onPress and onRelease look up the actor, play the press or release effect, and
 * on a release inside the actor play the click sound and run its listener. A closed flag, taken
 * from closesDialog before the listener runs, blocks every later lookup until reset. Many setters
 * are aliases for the same three effect slots.
 */
package northern.captain.update;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

import northern.captain.seabattle.engine.widget.InputHandler;
import northern.captain.seabattle.ui.widgets.Overlay;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import northern.captain.seabattle.ui.widget.MenuButtonListener;

/**
 * A group of buttons: plays the press and release effects and the click sound, and runs a
 * button's listener on a release inside it. A listener that closes the dialog ends the group's
 * input.
 */
public class Resources {
    /**
     * Kept in binding order; a lookup returns the first entry for an actor.
     */
    protected final List<PendingEvent> buttons = new ArrayList<>();
    protected final ClickInputListener input = new ClickInputListener(this);
    protected ShipStyle pressEffect;
    protected ShipStyle releaseEffect;
    protected ShipStyle clickSound;
    /**
     * While this is true, find returns null, so presses and releases on every button are ignored.
     */
    protected boolean closed;

    /** Drops the effects and opens the group to input again; its buttons appear. */
    public void reset() {
        // The appear effect in fadeIn is kept, and start plays it right away.
        pressEffect = null;
        releaseEffect = null;
        clickSound = null;
        closed = false;
        start();
    }

    public void setInput(ShipStyle effect) {
        pressEffect = effect;
    }

    public void setKeys(ShipStyle effect) {
        releaseEffect = effect;
    }

    public void setSound(ShipStyle effect) {
        clickSound = effect;
    }

    /** Adds a button under its id; a click on it runs the listener. */
    public void bindAction(int id, Actor actor, Overlay listener) {
        buttons.add(new PendingEvent(this, id, actor, listener));
        // A second binding of the same actor is never found, because find returns the first one.
        actor.addListener(input);
    }

    /** Sets the alpha of every button. */
    public void setOpacity(float alpha) {
        for (PendingEvent button : buttons) {
            button.actor.getColor().a = alpha;
        }
    }

    /** Takes every button out of the group; their touches are ignored from now on. */
    public void release() {
        // The shared listener stays attached to the actors; their touches are dropped because find
        // no longer matches them.
        buttons.clear();
    }

    // The same group under the names the windows use
    public void clear() {
        reset();
    }

    /**
     * setPressEffect, setOpenEffect and setPress all fill pressEffect. The release, close,
     * fade-out, disappear and blur setters fill releaseEffect. The check, idle, focus, select and
     * focus-effect setters fill clickSound. The last call for a slot wins.
     */
    public void setPressEffect(ShipStyle effect) {
        setInput(effect);
    }

    public void setOpenEffect(ShipStyle effect) {
        setInput(effect);
    }

    public void setReleaseEffect(ShipStyle effect) {
        setKeys(effect);
    }

    public void setCloseEffect(ShipStyle effect) {
        setKeys(effect);
    }

    public void setCheckEffect(ShipStyle effect) {
        setSound(effect);
    }

    public void setIdleEffect(ShipStyle effect) {
        setSound(effect);
    }

    /** Adds a window button under its id; it takes touches when its listener says so. */
    public void addButton(int id, Actor button, InputHandler listener) {
        // A listener that is not touchable leaves the button's touchable state as it was.
        if (listener.isTouchable()) {
            button.setTouchable(Touchable.enabled);
        }
        bindAction(id, button, listener);
    }

    public void setScale(float alpha) {
        setOpacity(alpha);
    }

    final void onPress(Actor actor) {
        PendingEvent button = find(actor);
        if (button != null) {
            // target records the last effect played on the button.
            button.target = pressEffect;
            play(actor, pressEffect);
        }
    }

    final void onRelease(Actor actor, float x, float y) {
        PendingEvent button = find(actor);
        if (button == null) {
            return;
        }
        button.target = releaseEffect;
        play(actor, releaseEffect);
        // Local coordinates, with an exclusive upper bound: on a button 100 wide, a release at x =
        // 99.5 clicks and one at x = 100 does not.
        if (x >= 0 && y >= 0 && x < actor.getWidth() && y < actor.getHeight()) {
            button.offsetX = x;
            button.offsetY = y;
            play(actor, clickSound);
            // Set before clicked runs, so the listener already sees closed, which the menu-button
            // wrapper depends on.
            closed = button.listener.closesDialog();
            InputEvent event = new InputEvent();
            event.setTarget(actor);
            button.listener.clicked(event, x, y);
        }
    }

    private PendingEvent find(Actor actor) {
        if (!closed) {
            for (PendingEvent button : buttons) {
                if (button.actor == actor) {
                    return button;
                }
            }
        }
        return null;
    }

    private static void play(Actor actor, ShipStyle effect) {
        if (effect != null) {
            // Delay 0, so the effect starts at once.
            actor.addAction(effect.create(0.0F, null));
        }
    }

    /** Played on every button when the group starts. */
    protected ShipStyle fadeIn;

    public void setFadeIn(ShipStyle effect) {
        fadeIn = effect;
    }

    /**
     * Fills the release slot; there is no separate fade-out effect.
     */
    public void setFadeOut(ShipStyle effect) {
        setKeys(effect);
    }

    public void setPress(ShipStyle effect) {
        setInput(effect);
    }

    public void setRelease(ShipStyle effect) {
        setKeys(effect);
    }

    public void setFocus(ShipStyle effect) {
        setSound(effect);
    }

    public void addButton(int id, Actor actor, Overlay listener) {
        bindAction(id, actor, listener);
    }

    /** The buttons appear. */
    public void start() {
        for (PendingEvent button : buttons) {
            play(button.actor, fadeIn);
        }
    }

    public void setAlpha(float alpha) {
        setOpacity(alpha);
    }

    public void setAppearEffect(ShipStyle effect) {
        setFadeIn(effect);
    }

    public void setDisappearEffect(ShipStyle effect) {
        setFadeOut(effect);
    }

    public void setSelectEffect(ShipStyle effect) {
        setFocus(effect);
    }

    public void setProgress(float alpha) {
        setOpacity(alpha);
    }

    public void dispose() {
        // Same as release: the buttons are dropped, while the effects and listeners on the actors
        // stay.
        release();
    }

    /** A menu button: its click runs only when its onPrepare lets it through, which ends the group's input. */
    public void addButton(int id, Actor actor, MenuButtonListener listener) {
        bindAction(id, actor, new Overlay() {
            @Override
            public boolean closesDialog() {
                // onPrepare's answer decides whether the click runs and, when true, closes the
                // group.
                return listener.onPrepare();
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // closed here is the group's flag, just set from onPrepare in onRelease.
                if (closed) {
                    listener.clicked(event, x, y);
                }
            }
        });
    }

    public void setFocusEffect(ShipStyle effect) {
        setSound(effect);
    }

    public void setBlurEffect(ShipStyle effect) {
        setKeys(effect);
    }

    /** Every button plays the open effect after delay seconds. */
    public void play(float delay) {
        for (PendingEvent button : buttons) {
            // With no press effect set, nothing plays.
            if (pressEffect != null) {
                button.actor.addAction(pressEffect.create(delay, null));
            }
        }
    }
}
