/*
 * Ties a screen's two stage tables to the ScreenManager's lifecycle and to the shared network
 * client. The tables live for the whole life of the screen and are only attached and detached, so
 * a screen can be entered again after onExit. Subclasses override the empty hooks (loadAssets,
 * handleEvent, handleServerMessage) and call super wherever the base class adds or removes its
 * tables.
 */
package northern.captain.seabattle.view;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import northern.captain.base.Dialogs;
import northern.captain.base.MessageBox;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.gfx.Display;
import northern.captain.seabattle.gfx.ui.assets.HudLayout;
import northern.captain.update.NetManager;

import org.json.JSONObject;

/**
 * A screen of the game, shown by its ScreenManager (navigator) over the game state (engine).
 * loadAssets queues its files, onEnter puts its tables on the stage: layer, the backdrop its
 * layout gives, and controls, over it, holding rootTable, where layoutResult builds the widgets
 * anew. onExit takes them off. Errors of its requests show in errorLabel, counted.
 */
public abstract class Screen {
    /** The online challenge screen made last; the server's messages are for it. */
    public static Screen currentScreen;

    public int id;

    public final ScreenManager navigator;

    public GameState engine;

    protected final Layer layer = new Layer();

    protected final Table controls = new Table();

    protected final Table rootTable = new Table();

    protected int errorCount;

    protected final MessageBox errorLabel = Dialogs.get().create(null);

    public Screen(ScreenManager manager, GameState game) {
        this.navigator = manager;
        this.engine = game;
        // Both tables fill their parent and rootTable expands inside controls, so a subclass's
        // widgets get the whole stage.
        layer.setFillParent(true);
        controls.setFillParent(true);
        controls.add(rootTable).expand().fill();
    }

    public void loadAssets() {
    }

    public void onEnter() {
        // layer goes on first so that the backdrop draws under the controls.
        Display.stage.addActor(layer);
        Display.stage.addActor(controls);
    }

    /** Starts building the widgets for a stage of w by h: rootTable is emptied and shows fully. */
    public void layoutResult(int w, int h) {
        rootTable.clear();
        // Alpha goes back to 1 so a rebuilt screen shows fully, even if controls was left partly
        // transparent.
        controls.getColor().a = 1.0F;
    }

    /** The backdrop of the screen's layout (its "bg" image) goes into the layer, which then fills the stage. */
    protected void addHud(HudLayout hud) {
        layer.add(hud.createImage("bg", SkinCache.instance.getAtlas())).expand().fill();
        // validate lays the layer out at once instead of waiting for the next draw.
        layer.validate();
    }

    /** Ends the update Game.prepareScreen began. */
    protected void deactivate() {
        navigator.endUpdate();
    }

    public void update(float delta) {
        layer.act(delta);
        controls.act(delta);
    }

    /** Screens handle their own events; a plain screen has none. */
    public void handleEvent(ScreenEvent evt) {
    }

    /** The back key: goes back to the screen shown before this one came up. */
    public boolean onBackPressed() {
        goBack();
        return true;
    }

    protected void goBack() {
        // back() gives the earlier screen, and showing its id brings that screen up again.
        navigator.showScreen(navigator.back().id);
    }

    public void onExit() {
        layer.remove();
        controls.remove();
        errorLabel.close();
    }

    /** A server message; true when the screen took it. */
    public boolean handleServerMessage(JSONObject data) {
        return false;
    }

    /** A request failed: the error shows, counted, e.g. "timeout [2]". */
    public void onError(Exception ex, String msg) {
        // The count is pre-incremented, so the first error shows as [1].
        errorLabel.setText(msg + " [" + ++errorCount + "]");
    }

    /** A new round of requests starts: the last error goes. */
    public void resetCounterAndStart() {
        // Only the label is cleared here; errorCount keeps counting.
        errorLabel.clear();
    }

    protected void sendMessage(JSONObject data) {
        // The data's "type" field names the message sent with it.
        NetManager.getInstance().getClient().send(data.optString("type"), data);
    }

    /** Runs the task on the main looper once the work under way is done. */
    public void runLater(Runnable task) {
        AppState.handler.post(task);
    }

    /** The backdrop's table. */
    public static class Layer extends Table {
    }
}
