/*
 * Persists a field's board as JSON under one of two integer keys in the GameEngine string store.
 * The key depends on whether the field's name is "myfield". While the "accept2" flag in SaveData
 * is true (it defaults to true when absent), load reads the board from SaveData through
 * JsonLoader, copies it into the engine store and clears the flag. After that, load reads from the
 * engine store instead. save always writes to the engine store and clears the flag.
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameEngine;
import northern.captain.seabattle.GameGlobals;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.update.JsonLoader;
import northern.captain.update.SaveData;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field, bound with saving particular settings in save file.
 * 
 *
 */
public class SavedField extends FieldBase implements PlayField {

	public SavedField(String name, FieldLayout layout){
		super(name, layout);
	}

	@Override
	public final void load(SaveData saveData){
		Game.getInstance().refresh();
		int hash = 1764441234;
		if ("myfield".equals(name)){
			Game.getInstance().refresh();
			hash = 1479804473;
		}
		GameEngine eng = GameGlobals.engine;
		if (saveData.getBoolean("accept2", true)){
			JsonLoader json = new JsonLoader(saveData, name);
			JSONObject j = json.load();
			if (j != null){
				restore(j);
			}
			// The board is written to the engine store even when JsonLoader returned null, in
			// which case it keeps its current state.
			eng.saveString(hash, toJson().toString(), true);
			saveData.putBoolean("accept2", false);
		} else {
			try{
				String text = eng.loadString(hash, true);
				JSONObject json = new JSONObject(text);
				restore(json);
				// A JSONException leaves the board and the flag unchanged.
				saveData.putBoolean("accept2", false);
			} catch (JSONException e){
			}
		}
	}

	@Override
	public final void save(SaveData saveData){
		Game.getInstance().refresh();
		int hash = 1764441234;
		if ("myfield".equals(name)){
			Game.getInstance().refresh();
			hash = 1479804473;
		}
		GameGlobals.engine.saveString(hash, toJson().toString(), true);
		saveData.putBoolean("accept2", false);
	}
}
