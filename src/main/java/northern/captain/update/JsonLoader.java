/*
 * Reads the string stored under a fixed name and parses it into a new JSONObject on each load
 * call.
 */
package northern.captain.update;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the JSON object kept in a SaveData under a name.
 */
public class JsonLoader {

	private final SaveData data;

	private final String name;

	public JsonLoader(SaveData data, String name){
		this.data = data;
		this.name = name;
	}

	/**
	 * @return the object, or null when nothing or no valid JSON is kept under the name
	 */
	public JSONObject load(){
		String text = data.getString(name, null);
		if (text == null){
			return null;
		}
		try{
			// Malformed text is treated like a missing value: both give null.
			return new JSONObject(text);
		} catch (JSONException e){
			return null;
		}
	}
}
