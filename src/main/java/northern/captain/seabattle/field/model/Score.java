/*
 * Mutable score record with a formatter turning seconds into minutes and seconds.
 */
package northern.captain.seabattle.field.model;

/**
 * A match's score: its points and how long it took, in seconds.
 */
public class Score {

	public int points;

	public int seconds;

	public int getPoints(){
		return points;
	}

	public String getTimeText(){
		return timeText(seconds);
	}

	/** Seconds as minutes and seconds, e.g. "3:07". */
	public static String timeText(int seconds){
		// Seconds are zero-padded and minutes are not: 59 gives "0:59" and 600 gives "10:00".
		return String.format("%d:%02d", seconds / 60, seconds % 60);
	}
}
