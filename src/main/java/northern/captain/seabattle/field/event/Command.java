/*
 * Immutable pair of a command id and its target name, as BattleEngine.send transmits it.
 */
package northern.captain.seabattle.field.event;

/**
 * A command of a match for its opponent, e.g. 5 to "self": play again.
 */
public class Command {

	public final int id;

	public final String target;

	public Command(int id, String target){
		this.id = id;
		this.target = target;
	}
}
