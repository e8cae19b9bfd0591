/*
 * Forwards getInstance to the core PlayerRegistry, so both names reach the same single registry
 * object.
 */
package northern.captain.seabattle.field;

/**
 * The game's one player registry, as the main menu reaches it; the profiles it makes are Players.
 */
public final class PlayerRegistry {

	public static northern.captain.seabattle.field.core.PlayerRegistry getInstance(){
		return northern.captain.seabattle.field.core.PlayerRegistry.getInstance();
	}
}
