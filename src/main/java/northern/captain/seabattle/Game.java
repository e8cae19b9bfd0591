/*
 * Base of the app's single game object: it holds the session and state built by the setup, the
 * save store, the objects saved with the game, and the stack of back-key handlers. initialize must
 * come first: the subclass's onCreate makes setup and registry, restart builds state and session
 * from setup, and only then are screens registered. Saving goes listener by listener through
 * refresh, and then through the setup's own bundle in saveState; loading is split the same way,
 * between each listener's load and loadState. Most other accessors hand out platform singletons or
 * cast the screen engine to ScreenManager.
 */
package northern.captain.seabattle;

import northern.captain.seabattle.game.res.GameResources;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.androlib.base.app.AudioManager;
import northern.captain.seabattle.background.Background;
import northern.captain.seabattle.data.User;
import northern.captain.seabattle.data.UserStore;
import northern.captain.seabattle.field.Field;
import northern.captain.seabattle.field.FieldLayout;
import northern.captain.seabattle.field.FieldView;
import northern.captain.seabattle.field.ShipField;
import northern.captain.seabattle.field.Shooter;
import northern.captain.seabattle.field.UserProfile;
import northern.captain.seabattle.field.UserRegistry;
import northern.captain.seabattle.lifecycle.ActivityEvents;
import northern.captain.seabattle.options.items.Option;
import northern.captain.seabattle.panel.Panels;
import northern.captain.seabattle.protocol.HandlerRegistry;
import northern.captain.seabattle.view.ScreenManager;
import northern.captain.update.BackHandler;
import northern.captain.update.Persistence;
import northern.captain.update.SaveData;
import northern.captain.update.Saveable;
import northern.captain.update.StateBundle;
import northern.captain.update.Storage;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;

/**
 * The one game of the app; GameApp is its only subclass. All code reaches it through
 * getInstance(), get() or instance().
 */
public abstract class Game {
	/**
	 * Null until a subclass assigns it; the three static accessors below return this same field.
	 */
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

	/** The loader of the game's own resources, which SkinCache runs along with the skin. */
	public ResourceLoader getAssetLoader() {
		return GameResources.loader;
	}

	protected GameSession session;

	private SaveData saveData;

	/**
	 * Kept in the order added; nothing here removes an entry, and an object added twice is saved
	 * twice by refresh.
	 */
	private final List<Saveable> listeners = new ArrayList<>();

	public GameSession getSession() {
		return session;
	}

	/** The save store, opened over the app's SharedPreferences on first use. */
	public SaveData getSaveData() {
		// Made on the first call only; every later call gets the same store over the "savedata"
		// preferences.
		if (saveData == null) {
			saveData = new SaveData(
				AppState.application.getSharedPreferences("savedata", 0));
		}
		return saveData;
	}

	/** Adds a listener whose state refresh writes into the save data. */
	public void addListener(Saveable listener) {
		listeners.add(listener);
	}

	private boolean refreshing;

	/** Writes the state of every listener into the save data; a refresh from a listener's save (SavedField's) adds nothing. */
	public void refresh() {
		// A refresh started while another is running returns at once, so a listener's save that
		// calls refresh does not recurse.
		if (refreshing) {
			return;
		}
		refreshing = true;
		try {
			for (Saveable listener : listeners) {
				listener.save(getSaveData());
			}
		} finally {
			// Cleared in finally, so a save that throws does not block every later refresh.
			refreshing = false;
		}
	}

	protected GameState state;

	public GameState getState() {
		return state;
	}

	private Options options;

	/** Settings registers itself here. */
	public void setOptions(Options options) {
		this.options = options;
	}

	public Settings getSettings() {
		// The cast needs the registered Options to be a Settings; before setOptions this returns
		// null.
		return (Settings) options;
	}

	/** Counts the weapons on the player's board. */
	public Inventory getShipRegistry() {
		// state is null until restart has run, so this needs initialize first.
		return state.inventory;
	}

	/** The engine showing the screens; its current screen is the one shown. */
	public northern.captain.seabattle.game.GameEngine getScreenManager() {
		// Reads the static instance on each call, so it always follows whatever that field holds
		// now.
		return northern.captain.seabattle.game.GameEngine.instance;
	}

	public AudioManager getAudio() {
		return AudioManager.instance;
	}

	/** The user playing on this device. */
	public static User getUser() {
		// Static, so it needs no Game instance; UserStore decides which user is current.
		return UserStore.get().getCurrent();
	}

	public Platform platform() {
		return AppState.platform;
	}

	public String versionName;

	/** Dialogs open, the last one on top; the back key goes to the top one. */
	protected final List<BackHandler> backHandlers = new ArrayList<>();

	public void addBackHandler(BackHandler handler) {
		backHandlers.add(handler);
	}

	public void removeBackHandler(BackHandler handler) {
		// Removes the first equal entry; a handler that was never added changes nothing.
		backHandlers.remove(handler);
	}

	public void addDialog(BackHandler dialog) {
		// Dialogs and back handlers share one list, so a newly added dialog becomes the top of the
		// back-key order.
		addBackHandler(dialog);
	}

	public void removeDialog(BackHandler dialog) {
		removeBackHandler(dialog);
	}

	public void onBackPressed() {
		// Only the top handler gets the key; the screen engine gets it only when no handler is
		// open and it is a ScreenManager, otherwise the key is dropped.
		if (!backHandlers.isEmpty()) {
			backHandlers.get(backHandlers.size() - 1).onBack();
		} else if (getScreenManager() instanceof ScreenManager) {
			((ScreenManager) getScreenManager()).onBackPressed();
		}
	}

	/** The favourites panels of the HUD windows, by name. */
	public Panels getFavorites() {
		return Panels.get();
	}

	public Panels getPanels() {
		return Panels.get();
	}

	/** The game's state, as the screens and factories are served it. */
	public GameState getServices() {
		return state;
	}

	/** Begins rebuilding a screen; the screen's deactivate ends it. */
	public void prepareScreen() {
		getScreenManager().beginUpdate();
	}

	/** Shows the hub, the main menu (71). */
	public void showHub() {
		((ScreenManager) getScreenManager()).showScreen(71);
	}

	public void exit() {
		Gdx.app.exit();
	}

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
		// setup is null before onCreate, so the clock must not tick before initialize.
		setup.advanceTick();
	}

	/** Opens the settings dialog; GameApp's refreshAssets does it once the registry has a current entry. */
	public void showSettings() {
		refreshAssets();
	}

	public abstract void refreshAssets();

	/**
	 * A board of the skin's field layout on the view's screen, named "myfield" or "enemyfield". It comes back as
	 * saved, then joins the game's saved listeners (after the load, whose refresh would first save it empty).
	 */
	public static ShipField createField(String name, FieldView view) {
		ShipField field = new ShipField(name, new FieldLayout(view.engine));
		field.load(instance.getSaveData());
		instance.addListener(field);
		return field;
	}

	/** What takes the keys and touches of the screen shown. */
	public InputProcessor getInput() {
		// Casts without the instanceof check that onBackPressed makes, so the screen engine must
		// be a ScreenManager here.
		return ((ScreenManager) getScreenManager()).input;
	}

	/** The session's option of that key, as GameSetup.createOption gives it (the favourites button's). */
	public Option createOption(String key) {
		// Like createPolicy, this goes straight to setup, so it needs onCreate to have run.
		return setup.createOption(key);
	}

	/** The computer's shooter, as GameSetup.createPolicy gives it. */
	public Shooter createPolicy() {
		return setup.createPolicy();
	}

	public int versionCode;

	/** The screens' registry and the game's engine, made by the setup in onCreate. */
	public HandlerRegistry registry;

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
		// The profile is looked up by the state's userKey; it and the hiscore table are added as
		// listeners before they load, so every later saveState writes them back.
		UserProfile player = UserRegistry.instance().get(state.userKey);
		addListener(session.records.hiscoreTable());
		addListener(player);
		session.records.hiscoreTable().load(getSaveData());
		player.load(getSaveData());
	}

	/** The stored settings. */
	public Storage getConfig() {
		// Builds a new Storage over the "settings" preferences on every call; nothing is cached.
		return new Storage(
			AppState.application.getSharedPreferences("settings", 0));
	}

	/** The setup's own saved state comes back. */
	public void loadState() {
		// Reads through a fresh bundle from Persistence.store, the same source that saveState
		// commits to.
		setup.load(Persistence.store.create());
	}

	/** No screen of this build starts an activity for a result. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/** The activity stopped: the game's clock holds and its state is saved. */
	public void onStop() {
		// The listener hears of the stop first; then everything is written through saveState.
		ActivityEvents.listener.onStop();
		saveState();
	}

	/** The saved listeners (refresh) and the setup's own state, into the store loadState reads. */
	public void saveState() {
		// refresh runs first, so each listener's data is in the save data before the setup's
		// bundle is committed.
		refresh();
		StateBundle bundle = Persistence.store.create();
		setup.save(bundle);
		// Nothing reaches the store before commit; if setup.save throws, the bundle stays
		// uncommitted.
		bundle.commit();
	}

	/** The activity starts again: the clock runs. */
	public void onRestart() {
		ActivityEvents.listener.onStart();
	}

	/** The platform's menu key: the settings open (refreshAssets). */
	public void showMenu() {
		refreshAssets();
	}

	public abstract void onCreate();

	public abstract void reset();

	public abstract GameState getScreen();

	public abstract void stopMusic();

	public abstract void onDetach(Field field);

	public abstract void onAttach(Field field);

	public abstract void onShow(Field field);

	public abstract void onHide(Field field);

	public abstract void onLeave(Field field);

	public abstract void onUpdate();

	public abstract void onBackgroundChange(Background background);

	public abstract void onForeground(Background background);

	public abstract boolean isLocked();

	public abstract void onSuspend();

	public abstract void onWake();

	public abstract void onHeartbeat();

	public abstract void runOnUiThread(Runnable runnable);

	public abstract Platform getPlatform();

	public abstract void onRelease();
}
