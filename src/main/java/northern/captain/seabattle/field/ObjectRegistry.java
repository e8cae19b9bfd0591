/*
 * Holds one static, writable instance, null until some code sets it.
 */
package northern.captain.seabattle.field;

/** The game's object registry, set at start. */
public class ObjectRegistry {
	public static ObjectRegistry instance;
}
