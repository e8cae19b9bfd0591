/*
 * Chat message read from JSON, shown as its own text or as a localized preset.
 */
package northern.captain.seabattle.field.model;

import northern.captain.seabattle.engine.skin.SkinCache;

import org.json.JSONObject;

/**
 * A sentence a rival sends: one of the preset sentences ("msg" plus its id in the skin) or a text of
 * its own.
 */
public class Message {

	public int id;

	public String text = "";

	public Message(int id){
		this.id = id;
	}

	public void fromJson(JSONObject o){
		// Absent keys leave the fields unchanged.
		id = o.optInt("id", id);
		text = o.optString("t", text);
	}

	/** The text, or the preset sentence when there is none. */
	public String getText(){
		// With id 3 and an empty text, the key looked up is "msg3".
		return text.isEmpty() ? SkinCache.instance.localize("msg" + id) : text;
	}
}
