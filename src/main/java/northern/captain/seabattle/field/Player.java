/*
 * UserProfile subclass adding nothing; the name also becomes the profile's id.
 */
package northern.captain.seabattle.field;

/**
 * A player of the web game, under his name.
 */
public class Player extends UserProfile {

	public Player(String name){
		super(name);
	}
}
