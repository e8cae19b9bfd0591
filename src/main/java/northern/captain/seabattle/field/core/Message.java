/*
 * User message holding an id, format arguments and optional server text. toString prefers the
 * text; otherwise it formats the skin string for msg plus id.
 */
package northern.captain.seabattle.field.core;

import northern.captain.seabattle.engine.skin.SkinCache;
import org.json.JSONObject;

/**
 * A message for the user: the server's text ("t"), or else the skin's text "msg" + id with the
 * arguments filled in.
 */
public class Message {

	public int id;

	public Object[] args;

	public String text;

	public Message(int id, Object... args){
		this.id = id;
		this.args = args;
	}

	/** Takes a message the server sent ("id", "t"). */
	public void load(JSONObject json){
		id = json.optInt("id", id);
		text = json.optString("t", text);
	}

	@Override
	public String toString(){
		// Example: with no text, id 3 and args {5} format the skin string for msg3 with 5.
		return text != null ? text : String.format(SkinCache.instance.localize("msg" + id), args);
	}
}
