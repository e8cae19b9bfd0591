package northern.captain.seabattle;

import northern.captain.seabattle.field.PlayFieldPair;
import northern.captain.seabattle.field.Tracker;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.Shooter;
import northern.captain.seabattle.options.items.Option;
import northern.captain.seabattle.protocol.HandlerRegistry;
import northern.captain.update.Persistable;
import northern.captain.update.StateBundle;

/**
 * The build's session wiring, which Game calls: it makes the handler registry and registers the
 * screens, makes the game's parts, ticks, and saves and loads its own state. It is persistable.
 */
public interface Session extends Persistable {
    HandlerRegistry createRegistry();
    void registerHandlers(HandlerRegistry registry);
    Tracker createAsset(String trackName);
    GameState createSettings();
    Shooter createPolicy();
    Option createOption(String key);
    PlayFieldPair createPair(PlayField x, PlayField y);
    String getGuid();
    void advanceTick();
    void save(StateBundle state);
    void load(StateBundle state);
    void sendNotice(String appId);
    String getPrefix();
}
