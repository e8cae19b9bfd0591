/*
 * Interface for games that must announce the player to a server.
 */
package northern.captain.seabattle.field;

/**
 * A game played through the game server; connect tells the server the player is in.
 */
public interface OnlineGame {

	void connect();
}
