package northern.captain.seabattle.field.core;

import java.util.HashMap;
import java.util.Map;
import northern.captain.seabattle.field.Profile;
import northern.captain.seabattle.field.UserProfile;
import northern.captain.seabattle.field.UserRegistry;

/**
 * Profiles by player id, and the current player's.
 */
public class PlayerRegistry {

	private static final PlayerRegistry instance = new UserRegistry();

	private final Map<String, Profile> profiles = new HashMap<String, Profile>();

	/** The profile of the player signed in on this device, or null. */
	public Profile current;

	public static PlayerRegistry getInstance(){
		return instance;
	}

	/**
	 * @return the profile of id, a user profile made on first use
	 */
	public Profile find(String id){
		return profiles.computeIfAbsent(id, UserProfile::new);
	}

	public Profile getCurrent(){
		return current;
	}
}
