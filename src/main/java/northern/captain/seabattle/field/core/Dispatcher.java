/*
 * Calls one handler and never returns null to the caller: a handled message comes back as an empty
 * JSONObject.
 */
package northern.captain.seabattle.field.core;

import org.json.JSONObject;

/**
 * Hands a message to a handler.
 */
public final class Dispatcher {

	/**
	 * @return what the handler passes on; an empty object when it handled the message
	 */
	public static JSONObject dispatch(JsonHandler handler, JSONObject json){
		JSONObject rest = handler.handle(json);
		return rest == null ? new JSONObject() : rest;
	}
}
