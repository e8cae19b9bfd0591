/*
 * Online BattleBoard that announces the player by name to the server. When the class loads it
 * registers one handler that keeps the server's session message in the game state.
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.Game;
import northern.captain.update.NetManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A match on the web: connect sends the player's name to the game server (the "server" setting).
 */
public class WebGame extends BattleBoard implements OnlineGame {

	/** The server's "wsession" answer is the web session the battle's retry dialog belongs to. */
	static {
		NetManager.getInstance().getClient().addHandler(json -> {
			// Other message types pass on unchanged; returning null marks the session message as
			// handled.
			if (!"wsession".equals(json.optString("type"))) {
				return json;
			}
			Game.getInstance().getState().webSession = json;
			return null;
		});
	}

	public WebGame(Game game, Player player){
		super(game, player);
	}

	@Override
	public void connect(){
		try {
			NetManager.getInstance().getClient().send("connect", new JSONObject().put("type", "connect").put("name", user.name));
		} catch (JSONException e) {
		}
	}
}
