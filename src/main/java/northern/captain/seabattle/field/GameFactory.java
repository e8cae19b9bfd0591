/*
 * FieldFactory subclass singleton that gives the same board making and default kind under other
 * names; getDefaultKind is defaultType, 0.
 */
package northern.captain.seabattle.field;

/**
 * Makes the games the main menu starts, as the local matches' boards are made.
 */
public class GameFactory extends FieldFactory {

	private static final GameFactory instance = new GameFactory();

	public static GameFactory getInstance(){
		return instance;
	}

	public static int getDefaultKind(){
		return defaultType();
	}
}
