/*
 * PlayerRegistry subclass whose instance is the registry's single object, which is why the cast in
 * instance holds; get narrows found profiles to UserProfile.
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.field.core.PlayerRegistry;

/**
 * The player registry as the result screens reach it: the one registry of the game.
 */
public class UserRegistry extends PlayerRegistry {

	public static UserRegistry instance(){
		return (UserRegistry) getInstance();
	}

	/**
	 * @return the profile of key, made on first use
	 */
	public UserProfile get(String key){
		return (UserProfile) find(key);
	}
}
