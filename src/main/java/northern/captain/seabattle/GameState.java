package northern.captain.seabattle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import northern.captain.seabattle.field.Battle;
import northern.captain.seabattle.field.BattleBoard;
import northern.captain.seabattle.field.BattleController;
import northern.captain.seabattle.field.BattleEngine;
import northern.captain.seabattle.field.ConflictListener;
import northern.captain.seabattle.field.Participant;
import northern.captain.seabattle.field.FieldView;
import northern.captain.seabattle.field.Profile;
import northern.captain.seabattle.field.ShipBoard;
import northern.captain.seabattle.field.UserProfile;
import northern.captain.seabattle.field.core.AdHolder;
import northern.captain.seabattle.field.core.PlayerModel;
import northern.captain.seabattle.field.core.PlayerRegistry;
import northern.captain.seabattle.field.model.Reward;
import northern.captain.seabattle.field.model.ShipRoster;
import northern.captain.update.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds both sides of a match (views, boards, models and ids), plus inventory, phase, score, flags
 * and weapon counts from the server.
 */
public final class GameState
{
    public final Inventory inventory;
    public Battle battle;
    public ConflictListener match;
    public FieldView myView;
    public FieldView opponentView;
    public ShipBoard playerBoard;
    public ShipBoard opponentBoard;
    public PlayerModel playerModel;
    public PlayerModel opponentModel;
    public String currentId;
    public String otherId;
    public int phase;
    public int score;
    public int difficulty;
    /** The play mode of the games to come. */
    public final GameMode settings = new GameMode();
    public AdHolder adHolder;
    public int flags;
    private Map weapons;

    public GameState() {
        super();

        this.inventory = new Inventory(this);
        this.currentId = "";
        this.otherId = "";
        this.phase = 0;
        this.score = 0;
        this.adHolder = null;
        this.flags = 0;
        this.playerModel = new PlayerModel();
        this.opponentModel = new PlayerModel();
        this.weapons = new HashMap();
    }

    /**
     * Views, ids and boards are swapped together so they stay paired. Bit 8 of flags flips on each
     * call, so two calls restore the starting state.
     */
    public final void swapBoards() {
        FieldView view = this.myView;
        this.myView = this.opponentView;
        this.opponentView = view;
        String id = this.otherId;
        this.otherId = this.currentId;
        this.currentId = id;
        ShipBoard board = this.opponentBoard;
        this.opponentBoard = this.playerBoard;
        this.playerBoard = board;
        this.flags ^= 8;
    }

    public final void applyOrders(List items) {
        this.inventory.update(items);
    }

    /**
     * battle must be set. Only the player board, inventory and player model are cleared; the
     * opponent side stays.
     */
    public final void reset() {
        this.battle.stop();
        if(this.battle.getController() != null) {
            this.battle.getController().release();
        }

        this.playerBoard = null;
        this.inventory.clear();
        this.playerModel.clear();
    }

    public final void applySound(boolean enabled) {
        // Nothing happens until a current id is set.
        if(!StringUtil.isEmpty(this.currentId)) {
            PlayerRegistry.getInstance().find(this.currentId).setSound(enabled);
        }
    }

    public final void clearWeapons() {
        this.weapons.clear();
    }

    /**
     * "we" ids pair with "wc" counts by index, and the map is emptied before it is refilled. Any
     * JSON error stops quietly, which can leave a partial map and skip the credits. Credits apply
     * only when a current profile exists.
     */
    public final void applyServerState(JSONObject o) {
        try {
            if(o.has("weap")) {
                JSONObject weap = o.getJSONObject("weap");
                this.weapons.clear();
                JSONArray ids = weap.getJSONArray("we");
                JSONArray counts = weap.getJSONArray("wc");
                int i;
                for(i = 0; i < ids.length(); ++i) {
                    this.weapons.put(Integer.valueOf(ids.getInt(i)), Integer.valueOf(counts.getInt(i)));
                    ShipRoster.getInstance().getCounts(this.currentId).set(ids.getInt(i), counts.getInt(i));
                }
            }

            Profile profile = PlayerRegistry.getInstance().getCurrent();
            if(o.has("cc")) {
                if(profile != null) {
                    profile.setCredits(o.getInt("cc"));
                }
            }
        }
        catch(JSONException e) {
            return;
        }
    }

    public GameSession session = new GameSession(settings);
    /** The coins the finished match won or cost. */
    public Reward reward = new Reward(0, 0);
    /** What the game does next: 128 after a result screen is left, else the action picked there. */
    public int pendingMode;
    /** The rival to play next, or null. */
    public UserProfile pendingUser;
    /** This user's key in the UserRegistry. */
    public String userKey = "";
    /** The board of the match being played. */
    public BattleBoard current;
    /** Set while an online board is awaited. */
    public boolean loading;

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** The current board is saved again. */
    public final void refresh() {
        this.current.refresh();
    }

    /** The player's field, placed on the setup screen, and the name of its field panel. */
    public ShipBoard myField;
    public String fieldName = "myfield";
    /** The computer's level, from 0 (easy) to 2 (hard). */
    public int level;
    public final BattleController controller = new BattleController(this);

    {
        battle = controller;
    }

    /** The match's engine, the computer's field as the battle shows it, the opponent and the web session. */
    public BattleEngine engine;
    public ShipBoard enemyField;
    public Participant opponent;
    public Object webSession;
}
