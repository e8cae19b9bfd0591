/*
 * The match's callbacks drive it: onTurnChanged enables the board and restarts the timer, onShot
 * redraws, and onGameOver finishes the engine and closes. board, playerBoard and timer must be set
 * before the first turn, since these methods use them without checks, whereas layout and exit
 * check timer for null. close clears running and sets ended.
 */
package northern.captain.seabattle.ui.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameSession;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.PlayerBoard;
import northern.captain.seabattle.core.ScreenHost;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.Unit;
import northern.captain.seabattle.field.event.Message;
import northern.captain.seabattle.panel.InfoPanel;
import northern.captain.seabattle.path.PathAction;
import northern.captain.seabattle.view.game.ShotRequest;
import northern.captain.update.DialogFactory;
import northern.captain.update.WaitDialog;

/**
 * The battle screen of a match: the board of the field shot at, the player's board, the score
 * view and the turn timer. The match tells it of turns, shots, destroyed ships and its end, when
 * the result screen (79) follows.
 */
public abstract class GameScreen extends PlayScreen {
    public boolean finished;
    public boolean active;
    public boolean running;
    public boolean ended;
    public boolean remote;
    public WaitDialog dialog;
    public WaitDialog connectingDialog;
    /** Leaves the match for the screen shown before. */
    public final Runnable cancelAction = () -> {
        state.controller.stop();
        goBack();
    };
    public GameSession board;
    public PlayerBoard playerBoard;
    public northern.captain.seabattle.GameScreen miniGame;
    protected InfoPanel timer;
    protected ShotRequest lastShot;
    protected PathAction explosion;
    protected PathAction sparks;
    protected final Actor explosionSlot = new Actor();
    protected final Actor sparksSlot = new Actor();

    protected GameScreen(ScreenHost host, GameState state) {
        super(host, state);
        // cancelAction is a field initializer, so it is already non-null when it is passed to the
        // dialog.
        connectingDialog = DialogFactory.get().create(cancelAction);
    }

    public abstract void onMessage(Message css, String word);

    /** A ship sank: it sounds. */
    public void onUnitDestroyed(Unit unit) {
        Game.getInstance().getAudio().play(10, false);
    }

    /** The player's turn: the board takes shots and the timer runs, at 0 passing the turn. */
    public void onTurnChanged(boolean playersTurn) {
        board.setInteractive(playersTurn);
        // state.engine is read now, so the timer keeps calling this engine's passTurn even if
        // state.engine later changes; each new turn binds it again.
        timer.setOnTimeout(state.engine::passTurn);
        // setActive restarts the count from the turn's length either way, and false stops it.
        timer.setActive(playersTurn);
    }

    public void onShot(PlayField field, int x, int y, int result) {
        // Each shot replaces lastShot; only its x and y are set.
        lastShot = new ShotRequest();
        lastShot.x = x;
        lastShot.y = y;
        // Only shots on the controller's target field are drawn, but the board refreshes after
        // every shot.
        if (field == state.controller.getTargetField()) {
            board.showShot(x, y, result);
        }
        board.refresh();
    }

    public void onGameOver() {
        // The engine finishes before the screen turns to the result.
        state.engine.finish();
        close();
    }

    /** The player's own board shows or goes. */
    public void onSwipe() {
        playerBoard.setVisible(!playerBoard.isVisible());
    }

    /** The match is over: the result screen shows. */
    public void close() {
        running = false;
        ended = true;
        navigator.showScreen(79);
    }

    /** The timer of the last layout leaves as the screen is built anew. */
    @Override
    public void layoutResult(int w, int h) {
        if (timer != null) {
            timer.hide();
        }
        super.layoutResult(w, h);
    }

    /** The timer leaves with the screen. */
    @Override
    public void onExit() {
        super.onExit();
        if (timer != null) {
            timer.hide();
        }
    }
}
