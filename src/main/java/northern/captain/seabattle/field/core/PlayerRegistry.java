/*
 * Single registry keeping one Profile per id, plus an optional current profile.
 */
package northern.captain.seabattle.field.core;

import java.util.HashMap;
import java.util.Map;
import northern.captain.seabattle.field.Player;
import northern.captain.seabattle.field.Profile;
import northern.captain.seabattle.field.UserRegistry;

/**
 * Profiles by player id, and the current player's.
 */
public class PlayerRegistry {

	/**
	 * The single instance is a UserRegistry, which is why the cast in UserRegistry.instance
	 * succeeds.
	 */
	private static final PlayerRegistry instance = new UserRegistry();

	private final Map<String, Profile> profiles = new HashMap<String, Profile>();

	/** The profile of the player signed in on this device, or null. */
	public Profile current;

	public static PlayerRegistry getInstance(){
		return instance;
	}

	/**
	 * @return the profile of id, a player made on first use
	 */
	public Profile find(String id){
		// computeIfAbsent makes a Player named by the id on first lookup and returns that same
		// object on every later lookup.
		return profiles.computeIfAbsent(id, Player::new);
	}

	public Profile getCurrent(){
		return current;
	}
}
