/*
 * Immutable holder of two PlayField references, first and second, set at construction.
 */
package northern.captain.seabattle.field;

/**
 * The two fields of a game.
 */
public class PlayFieldPair {
	public final PlayField first;
	public final PlayField second;

	public PlayFieldPair(PlayField first, PlayField second) {
		this.first = first;
		this.second = second;
	}
}
