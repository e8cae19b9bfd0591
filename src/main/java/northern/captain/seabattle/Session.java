package northern.captain.seabattle;

import northern.captain.seabattle.field.Battle;
import northern.captain.seabattle.field.Participant;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.Shooter;
import northern.captain.seabattle.link.Link;
import northern.captain.seabattle.screens.parts.Screen;
import northern.captain.update.Persistable;

/**
 * A per-game session. It holds the link, builds a battle from two fields, finds participants by
 * id, and gives out the shared state and named screens. It is persistable.
 */
public interface Session extends Persistable {
    Link getLink();
    void setLink(Link link);
    Battle createBattle(PlayField first, PlayField second);
    Participant findParticipant(String id);
    GameState getState();
    void setCurrentId(String id);
    Shooter getShooter();
    Screen getScreen(String name);
    void start();
    String getPlayerName();
    String getOpponentName();
}
