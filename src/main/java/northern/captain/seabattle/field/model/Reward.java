/*
 * Immutable pair of coin amounts.
 */
package northern.captain.seabattle.field.model;

/**
 * The coins a match won (gain) or cost (loss).
 */
public class Reward {

	protected final int gain;

	protected final int loss;

	public Reward(int gain, int loss){
		this.gain = gain;
		this.loss = loss;
	}

	public boolean isGain(){
		// Only a positive gain counts; a gain of zero means no gain, whatever loss holds.
		return gain > 0;
	}

	public int getGain(){
		return gain;
	}

	public int getLoss(){
		return loss;
	}
}
