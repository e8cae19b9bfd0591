/*
 * Adds an initially empty map from packet ids to handler ids and keeps the Game it was made with;
 * both are protected, for subclasses.
 */
package northern.captain.seabattle.protocol;

import java.util.HashMap;
import java.util.Map;

import northern.captain.seabattle.Game;

/**
 * The handler registry with a table from packet ids to the ids their handlers are registered under.
 */
public class PacketTable extends HandlerRegistry {
    protected final Map<Integer, Integer> idMap = new HashMap<>();

    protected final Game game;

    public PacketTable(Game game) {
        this.game = game;
    }
}
