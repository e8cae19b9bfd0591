/*
 * Profile extended with the fields the server sends about a user. fromJson and toJson use the same
 * short keys, so a toJson result read back by fromJson restores every field. Only games and wins
 * go to local save data, through load and save, and count moves them after each match.
 */
package northern.captain.seabattle.field;

import northern.captain.update.SaveData;
import northern.captain.update.Saveable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user as the server knows him: name, country (0 US, 1 Russia, others), region, coins (the
 * profile's credits), stars and the stars the last match gave, games and wins, and the purpose he
 * is online for. The player's own profile keeps his games and wins in the game's save data.
 */
public class UserProfile extends Profile implements Saveable {

	public String name;

	public int country;

	protected String region = "";

	protected int stars;

	protected int starDelta;

	protected int games;

	protected int wins;

	protected int purpose;

	public UserProfile(String name){
		// The name doubles as the Profile id; fromJson may later change name, but id stays final.
		super(name);
		this.name = name;
	}

	public int getCoins(){
		// Coins are the inherited credits field, so setCredits and the cc key change the same
		// value.
		return credits;
	}

	public int getStars(){
		return stars;
	}

	public int getStarDelta(){
		return starDelta;
	}

	public int getGames(){
		return games;
	}

	public int getWins(){
		return wins;
	}

	public String getRegion(){
		return region;
	}

	public int getPurpose(){
		return purpose;
	}

	/** A finished match: one game more, and one win more when won. */
	public void count(boolean won){
		games++;
		if (won){
			wins++;
		}
	}

	@Override
	public void load(SaveData save){
		// Missing keys read as 0, so a fresh save starts both counts at zero.
		games = save.getInt("games", 0);
		wins = save.getInt("wins", 0);
	}

	@Override
	public void save(SaveData save){
		save.putInt("games", games);
		save.putInt("wins", wins);
	}

	/** Takes the fields the JSON has; the others keep their values. */
	public void fromJson(JSONObject o) throws JSONException {
		name = o.optString("name", name);
		country = o.optInt("cn", country);
		region = o.optString("reg", region);
		credits = o.optInt("cc", credits);
		stars = o.optInt("st", stars);
		starDelta = o.optInt("dst", starDelta);
		games = o.optInt("gm", games);
		wins = o.optInt("wn", wins);
		purpose = o.optInt("pur", purpose);
	}

	public JSONObject toJson() throws JSONException {
		return new JSONObject().put("name", name).put("cn", country).put("reg", region).put("cc", credits)
				.put("st", stars).put("dst", starDelta).put("gm", games).put("wn", wins).put("pur", purpose);
	}
}
