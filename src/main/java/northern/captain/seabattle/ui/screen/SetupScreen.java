/*
 * Runs the fleet placement phase of a match and decides when it may move on to the battle. onEnter
 * clears the ready flag and, in friend mode, starts the rival search through the subclass's
 * findFriend. The player's ready press goes to onPanelReady, which asks the board to confirm the
 * placement and hears about conflicts through onConflict. proceed may follow once isReady holds.
 * onExit disposes the field panel and takes the windows down.
 */
package northern.captain.seabattle.ui.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;

import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.core.ScreenHost;
import northern.captain.seabattle.field.ConflictListener;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.seabattle.hud.FavoriteWindow;
import northern.captain.seabattle.hud.WeaponWindow;
import northern.captain.seabattle.panel.FieldPanel;
import northern.captain.seabattle.panel.InfoPanel;
import northern.captain.seabattle.path.PathAction;
import northern.captain.seabattle.view.game.ShotRequest;
import northern.captain.update.NetManager;
import northern.captain.update.Resources;
import northern.captain.update.WaitDialog;

/**
 * The setup screen of a match: the player places the fleet on board, then the field panel's play
 * reports ready (the board accepts the placement) and done (the battle, screen 74, follows).
 * A friend mode screen looks for a rival as it is entered.
 */
public abstract class SetupScreen extends northern.captain.seabattle.engine.screens.SetupScreen
        implements ConflictListener {
    /**
     * The placement board. onPanelReady and proceed both use it, so it must be set before either
     * runs.
     */
    public FleetPlacementScreen board;
    protected Resources statusGroup;
    protected ShotRequest pendingShot;
    protected WaitDialog waitDialog;
    protected InfoPanel infoPanel;
    protected FieldPanel fieldPanel;
    protected PathAction sparkEffect;
    protected final Actor sparkSlot = new Actor();
    /**
     * Cleared on every enter and set only by onPanelReady, from the board's confirmation.
     */
    protected boolean ready;
    /** The windows the build's factory makes as the screen starts. */
    protected FavoriteWindow favoriteWindow;
    protected WeaponWindow weaponWindow;

    protected SetupScreen(ScreenHost host, GameState state) {
        super(host, state);
    }

    protected boolean isFriendMode() {
        return false;
    }

    protected abstract void findFriend();

    protected abstract void onProgress(int progress);

    @Override
    public void onEnter() {
        super.onEnter();
        // Cleared before any friend search, so a screen entered again does not keep the previous
        // placement's acceptance.
        ready = false;
        if (isFriendMode()) {
            findFriend();
        }
    }

    /** The field panel leaves with the screen. */
    @Override
    public void onExit() {
        super.onExit();
        if (fieldPanel != null) {
            fieldPanel.dispose();
        }
        // Runs after the base screen has taken its tables off the stage.
        closeWindows();
    }

    /** The windows leave the stage; the favourites window, ownerless, no longer offers the board its next ship. */
    protected void closeWindows() {
        // The weapon window is hidden only inside this check on the favourites window.
        if (favoriteWindow != null) {
            favoriteWindow.setOwner(null);
            favoriteWindow.detach();
            weaponWindow.hide();
        }
    }

    /** The setup starts again on the same viewport, the controller restarting meanwhile. */
    public void restart() {
        // The flag is raised for the whole rebuild and lowered right after it, so the controller
        // can tell a restart's layout from an ordinary one.
        state.controller.setRestarting(true);
        layoutResult(viewport.width, viewport.height);
        state.controller.setRestarting(false);
    }

    /** The player says the fleet is ready: the board accepts it or tells what is wrong. */
    public void onPanelReady() {
        // The screen registers itself before confirming, so a conflict that confirmPlacement
        // reports can reach onConflict.
        board.setConflictListener(this);
        ready = board.confirmPlacement();
    }

    /** A fleet not to be accepted sounds as a ship that cannot stand. */
    @Override
    public void onConflict() {
        Game.getInstance().getAudio().play(6, false);
    }

    public boolean isReady() {
        return ready;
    }

    /** The placed fleet is handed on and the battle shows. */
    public void proceed() {
        // The placement is finished before the next screen is shown, so the battle starts from the
        // final fleet.
        board.finishPlacement();
        navigator.showScreen(74);
    }

    /** Offers the player's fleet to the server for a match with a rival. */
    protected void connect() {
        // The field is cast to FieldBase for its JSON form. It goes to the shared client under the
        // name "connect".
        NetManager.getInstance().getClient().send("connect", ((FieldBase) state.myField).toJson());
    }
}
