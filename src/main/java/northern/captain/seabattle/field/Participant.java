/*
 * Pairs a user profile with that side's Score; both references are fixed at construction, though
 * the objects themselves can still change.
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.field.model.Score;

/**
 * One side of a match: the user playing it and the score he made.
 */
public class Participant {

	protected final UserProfile profile;

	protected final Score score;

	public Participant(UserProfile profile, Score score){
		this.profile = profile;
		this.score = score;
	}

	public UserProfile getProfile(){
		return profile;
	}

	public Score getScore(){
		return score;
	}
}
