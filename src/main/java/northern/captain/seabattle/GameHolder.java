/*
 * Keeps one GameHolder, made in a static initializer and returned by getInstance; createSession
 * builds a fresh GameSession around GameEngine.instance on each call.
 */
package northern.captain.seabattle;

import northern.captain.seabattle.game.GameEngine;

public final class GameHolder
{
    protected static GameHolder instance;

    static {
        GameHolder.instance = new GameHolder();
    }

    public GameHolder() {
        super();
    }

    public static GameHolder getInstance() {
        return GameHolder.instance;
    }

    public static GameSession createSession() {
        return new GameSession(GameEngine.instance);
    }
}
