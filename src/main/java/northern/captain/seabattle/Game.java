package northern.captain.seabattle;

import northern.captain.seabattle.game.res.GameResources;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

/**
 * The one game of the app; GameApp is its only subclass. All code reaches it through
 * getInstance(), get() or instance().
 */
public abstract class Game {
	protected static Game instance;

	public static Game getInstance() {
		return instance;
	}

	public static Game get() {
		return instance;
	}

	public static Game instance() {
		return instance;
	}

	// Skin ([2/14])
	/** The loader of the game's own resources, which SkinCache runs along with the skin. */
	public ResourceLoader getAssetLoader() {
		return GameResources.loader;
	}

	// Fleet ([3/14])
	protected GameSession session;

	private northern.captain.update.SaveData saveData;

	private final java.util.List<northern.captain.update.Saveable> listeners = new java.util.ArrayList<>();

	public GameSession getSession() {
		return session;
	}

	/** The save store, opened over the app's SharedPreferences on first use. */
	public northern.captain.update.SaveData getSaveData() {
		if (saveData == null) {
			saveData = new northern.captain.update.SaveData(
				northern.captain.seabattle.androlib.base.app.AppState.application.getSharedPreferences("savedata", 0));
		}
		return saveData;
	}

	/** Adds a listener whose state refresh writes into the save data. */
	public void addListener(northern.captain.update.Saveable listener) {
		listeners.add(listener);
	}

	private boolean refreshing;

	/** Writes the state of every listener into the save data; a refresh from a listener's save (SavedField's) adds nothing. */
	public void refresh() {
		if (refreshing) {
			return;
		}
		refreshing = true;
		try {
			for (northern.captain.update.Saveable listener : listeners) {
				listener.save(getSaveData());
			}
		} finally {
			refreshing = false;
		}
	}

	// Drawing ([4/14])
	protected GameState state;

	public GameState getState() {
		return state;
	}

	// Placement ([5/14])
	private Options options;

	/** Settings registers itself here. */
	public void setOptions(Options options) {
		this.options = options;
	}

	public Settings getSettings() {
		return (Settings) options;
	}

	/** Counts the weapons on the player's board. */
	public Inventory getShipRegistry() {
		return state.inventory;
	}

	/** The engine showing the screens; its current screen is the one shown. */
	public northern.captain.seabattle.game.GameEngine getScreenManager() {
		return northern.captain.seabattle.game.GameEngine.instance;
	}

	public northern.captain.seabattle.androlib.base.app.AudioManager getAudio() {
		return northern.captain.seabattle.androlib.base.app.AudioManager.instance;
	}

	// Store ([14/14])
	/** The user playing on this device. */
	public static northern.captain.seabattle.data.User getUser() {
		return northern.captain.seabattle.data.UserStore.get().getCurrent();
	}

	public Platform platform() {
		return northern.captain.seabattle.androlib.base.app.AppState.platform;
	}

	// Dialogs ([6/14])
	public String versionName;

	/** Dialogs open, the last one on top; the back key goes to the top one. */
	protected final java.util.List<northern.captain.update.BackHandler> backHandlers = new java.util.ArrayList<>();

	public void addBackHandler(northern.captain.update.BackHandler handler) {
		backHandlers.add(handler);
	}

	public void removeBackHandler(northern.captain.update.BackHandler handler) {
		backHandlers.remove(handler);
	}

	public void addDialog(northern.captain.update.BackHandler dialog) {
		addBackHandler(dialog);
	}

	public void removeDialog(northern.captain.update.BackHandler dialog) {
		removeBackHandler(dialog);
	}

	public void onBackPressed() {
		if (!backHandlers.isEmpty()) {
			backHandlers.get(backHandlers.size() - 1).onBack();
		} else if (getScreenManager() instanceof northern.captain.seabattle.view.ScreenManager) {
			((northern.captain.seabattle.view.ScreenManager) getScreenManager()).onBackPressed();
		}
	}

	// Windows ([7/14])
	/** The favourites panels of the HUD windows, by name. */
	public northern.captain.seabattle.panel.Panels getFavorites() {
		return northern.captain.seabattle.panel.Panels.get();
	}

	public northern.captain.seabattle.panel.Panels getPanels() {
		return northern.captain.seabattle.panel.Panels.get();
	}

	/** The game's state, as the screens and factories are served it. */
	public GameState getServices() {
		return state;
	}

	// Results ([8/14])
	/** Begins rebuilding a screen; the screen's deactivate ends it. */
	public void prepareScreen() {
		getScreenManager().beginUpdate();
	}

	/** Shows the hub, the main menu (71). */
	public void showHub() {
		((northern.captain.seabattle.view.ScreenManager) getScreenManager()).showScreen(71);
	}

	public void exit() {
		Gdx.app.exit();
	}

	// Start ([12/14])
	/** The build's session wiring (GameSetup), made in onCreate. */
	protected Session setup;

	private Controls controls;

	/** The game thread's controls, set at start. */
	public void setControls(Controls controls) {
		this.controls = controls;
	}

	public Controls getControls() {
		return controls;
	}

	/** A tick of the game's clock (GameGlobals.timer). */
	public void advanceTick() {
		setup.advanceTick();
	}

	// Main menu ([9/14])
	/** Opens the settings dialog; GameApp's refreshAssets does it once the registry has a current entry. */
	public void showSettings() {
		refreshAssets();
	}

	public abstract void refreshAssets();

	// Setup ([10/14])
	/**
	 * A board of the skin's field layout on the view's screen, named "myfield" or "enemyfield". It comes back as
	 * saved, then joins the game's saved listeners (after the load, whose refresh would first save it empty).
	 */
	public static northern.captain.seabattle.field.ShipField createField(String name, northern.captain.seabattle.field.FieldView view) {
		northern.captain.seabattle.field.ShipField field = new northern.captain.seabattle.field.ShipField(name, new northern.captain.seabattle.field.FieldLayout(view.engine));
		field.load(instance.getSaveData());
		instance.addListener(field);
		return field;
	}

	/** What takes the keys and touches of the screen shown. */
	public InputProcessor getInput() {
		return ((northern.captain.seabattle.view.ScreenManager) getScreenManager()).input;
	}

	/** The session's option of that key, as GameSetup.createOption gives it (the favourites button's). */
	public northern.captain.seabattle.options.items.Option createOption(String key) {
		return setup.createOption(key);
	}

	// Battle ([11/14])
	/** The computer's shooter, as GameSetup.createPolicy gives it. */
	public northern.captain.seabattle.field.Shooter createPolicy() {
		return setup.createPolicy();
	}

	// Start ([12/14])
	public int versionCode;

	/** The screens' registry and the game's engine, made by the setup in onCreate. */
	public northern.captain.seabattle.protocol.HandlerRegistry registry;

	/** Makes the setup and its registry (onCreate), a new game, and registers the screens. */
	public void initialize() {
		onCreate();
		restart();
		setup.registerHandlers(registry);
	}

	/** A new game: the setup's state, whose session is the game's; its hiscores and the player's profile are saved with the game. */
	public void restart() {
		state = setup.createSettings();
		session = state.session;
		northern.captain.seabattle.field.UserProfile player = northern.captain.seabattle.field.UserRegistry.instance().get(state.userKey);
		addListener(session.records.hiscoreTable());
		addListener(player);
		session.records.hiscoreTable().load(getSaveData());
		player.load(getSaveData());
	}

	/** The stored settings. */
	public northern.captain.update.Storage getConfig() {
		return new northern.captain.update.Storage(
			northern.captain.seabattle.androlib.base.app.AppState.application.getSharedPreferences("settings", 0));
	}

	/** The setup's own saved state comes back. */
	public void loadState() {
		setup.load(northern.captain.update.Persistence.store.create());
	}

	/** No screen of this build starts an activity for a result. */
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	/** The activity stopped: the game's clock holds and its state is saved. */
	public void onStop() {
		northern.captain.seabattle.lifecycle.ActivityEvents.listener.onStop();
		saveState();
	}

	/** The saved listeners (refresh) and the setup's own state, into the store loadState reads. */
	public void saveState() {
		refresh();
		northern.captain.update.StateBundle bundle = northern.captain.update.Persistence.store.create();
		setup.save(bundle);
		bundle.commit();
	}

	/** The activity starts again: the clock runs. */
	public void onRestart() {
		northern.captain.seabattle.lifecycle.ActivityEvents.listener.onStart();
	}

	/** The platform's menu key: the settings open (refreshAssets). */
	public void showMenu() {
		refreshAssets();
	}

	public abstract void onCreate();

	public abstract void reset();

	public abstract GameState getScreen();

	public abstract void stopMusic();

	public abstract void onDetach(northern.captain.seabattle.field.Field field);

	public abstract void onAttach(northern.captain.seabattle.field.Field field);

	public abstract void onShow(northern.captain.seabattle.field.Field field);

	public abstract void onHide(northern.captain.seabattle.field.Field field);

	public abstract void onLeave(northern.captain.seabattle.field.Field field);

	public abstract void onUpdate();

	public abstract void onBackgroundChange(northern.captain.seabattle.background.Background background);

	public abstract void onForeground(northern.captain.seabattle.background.Background background);

	public abstract boolean isLocked();

	public abstract void onSuspend();

	public abstract void onWake();

	public abstract void onHeartbeat();

	public abstract void runOnUiThread(Runnable runnable);

	public abstract Platform getPlatform();

	public abstract void onRelease();
}
