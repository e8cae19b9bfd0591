/*
 * Keeps the registered screens by id and a stack of the screens on view, with the current one on
 * top. show pushes a screen and enters it, hide makes the screens beneath it exit, and showScreen
 * runs both. previous and back remember where a switch came from. Server messages reach the screen
 * made last through a handler added to the shared NetClient.
 */
package northern.captain.seabattle.view;

import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import northern.captain.seabattle.game.GameEngine;
import northern.captain.update.NetManager;

/**
 * The engine showing the game's screens, each registered under one or more ids. A switch to a
 * screen has two steps: show(id) puts it on top (it loads, enters and is laid out) while the
 * screens shown before stay under it, so the two can pass into each other; hide(id) ends the
 * switch, and the screens under it exit. showScreen does both at once. The current screen shown
 * again is laid out anew, and is then its own previous screen; the back key still leads to the
 * screen shown before it became current. (Screen is written out in
 * full, as GameEngine's own Screen would hide it.)
 */
public class ScreenManager extends GameEngine {
    /**
     * One screen may sit under several ids, all mapping to the same object.
     */
    protected final Map<Integer, northern.captain.seabattle.view.Screen> screens = new HashMap<>();

    /** The screens shown, the current one last. */
    protected final List<northern.captain.seabattle.view.Screen> shown = new ArrayList<>();

    /**
     * Set on every show, even of the screen already current, so it can equal current.
     */
    protected northern.captain.seabattle.view.Screen previous;

    /** The screen current before the current one came up: where the back key leads. */
    protected northern.captain.seabattle.view.Screen back;

    /** Takes the keys and touches of the current screen, as the platform hands them in. */
    public InputProcessor input;

    /** The server's messages go first to the screen made last (Screen.currentScreen). */
    public ScreenManager() {
        // Returning null tells NetClient.receive that the message is taken and ends the chain;
        // returning json passes it to the next handler.
        NetManager.getInstance().getClient().addHandler(json -> northern.captain.seabattle.view.Screen.currentScreen != null
                && northern.captain.seabattle.view.Screen.currentScreen.handleServerMessage(json) ? null : json);
    }

    public void register(int id, northern.captain.seabattle.view.Screen screen) {
        screens.put(id, screen);
        // An id already set is kept, so a screen registered under several ids keeps its first one.
        if (screen.id == 0) {
            screen.id = id;
        }
    }

    public northern.captain.seabattle.view.Screen getScreen(int id) {
        return screens.get(id);
    }

    public int currentScreenId() {
        return current == null ? -1 : ((northern.captain.seabattle.view.Screen) current).id;
    }

    /** The screen shown before the current one. */
    public northern.captain.seabattle.view.Screen previous() {
        return previous;
    }

    /** Where the back key leads: the screen current before the current one, which showing it again leaves. */
    public northern.captain.seabattle.view.Screen back() {
        return back;
    }

    /** Queues the screen's files ahead of showing it. */
    public void prepareScreen(int id) {
        screens.get(id).loadAssets();
    }

    public void preload(int id) {
        prepareScreen(id);
    }

    public void show(int id) {
        northern.captain.seabattle.view.Screen screen = screens.get(id);
        previous = (northern.captain.seabattle.view.Screen) current;
        // Showing the current screen again skips loading and entering and only lays it out; back
        // keeps its value.
        if (screen != current) {
            back = previous;
            // Removing first moves a screen already shown to the top instead of listing it twice.
            shown.remove(screen);
            shown.add(screen);
            current = screen;
            screen.loadAssets();
            screen.onEnter();
        }
        screen.layoutResult(display.width, display.height);
    }

    public void hide(int id) {
        // This is a live view of the screens below the given one: for [A, B, C] and C it is [A,
        // B]. An id not on the stack makes indexOf return -1, which is clamped to an empty range,
        // so nothing exits.
        List<northern.captain.seabattle.view.Screen> under = shown.subList(0, Math.max(0, shown.indexOf(screens.get(id))));
        for (northern.captain.seabattle.view.Screen screen : under) {
            screen.onExit();
        }
        // Clearing the view removes those screens from shown itself, after each has had onExit.
        under.clear();
    }

    public void showScreen(int id) {
        show(id);
        hide(id);
    }

    /** Lays the current screen out again. */
    public void refresh() {
        ((northern.captain.seabattle.view.Screen) current).layoutResult(display.width, display.height);
    }

    /** The back key: true when the current screen took it. */
    public boolean onBackPressed() {
        // Only asks the screen; nothing here moves to back or changes the stack.
        return ((northern.captain.seabattle.view.Screen) current).onBackPressed();
    }
}
