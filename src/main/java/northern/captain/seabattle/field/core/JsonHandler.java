package northern.captain.seabattle.field.core;

import org.json.JSONObject;

/**
 * Takes a message from the game server.
 */
public interface JsonHandler {

	/**
	 * @return null when the message was handled, otherwise the message to pass on
	 */
	JSONObject handle(JSONObject args);
}
