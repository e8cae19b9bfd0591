package northern.captain.seabattle.field.core;

import java.util.HashMap;

/**
 * The values kept for one side of a match, by name.
 */
public class PlayerModel extends HashMap<String, Object> {
}
