/*
 * Mutable per-player settings under a fixed id: sound starts on, and credits start at 0.
 */
package northern.captain.seabattle.field;

/**
 * A player's profile: sound preference and credits.
 */
public class Profile {

	public final String id;

	public boolean sound = true;

	public int credits;

	public Profile(String id){
		this.id = id;
	}

	public void setSound(boolean sound){
		this.sound = sound;
	}

	public void setCredits(int credits){
		this.credits = credits;
	}
}
