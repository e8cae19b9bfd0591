/*
 * Builds the battle screen on each start call: the mini game and player board share a top row over
 * the enemy board in a framed table, and the shared GameState's controller, engine, fields and
 * opponent are then wired to those widgets. The remote flag, taken from the launcher's play mode,
 * decides where the engine and own field come from and whether the engine connects. Controller
 * mode then decides whether an interactive local game begins or the board is locked and the game
 * resumes or finishes. Package helpers call back into activate, cancelAction, dialog and miniGame.
 */
package app.battle.ui;

import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.zentalio.mini.NavalClashMini;

import northern.captain.update.DialogFactory;
import northern.captain.update.Haptics;
import northern.captain.update.Resources;
import northern.captain.update.Services;
import northern.captain.update.Tracker;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameHolder;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.Opponent;
import northern.captain.seabattle.PlatformRegistry;
import northern.captain.seabattle.PlayerBoard;
import northern.captain.seabattle.core.ScreenHost;
import northern.captain.seabattle.field.FieldView;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.ShipBoard;
import northern.captain.seabattle.field.Unit;
import northern.captain.seabattle.field.event.Message;
import northern.captain.seabattle.panel.PanelContext;
import northern.captain.seabattle.panel.Panels;
import northern.captain.seabattle.panel.StatsPanel;
import northern.captain.seabattle.ui.ScreenManager;
import northern.captain.seabattle.ui.screen.GameScreen;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.ui.widget.FadeEffect;
import northern.captain.seabattle.ui.widget.MoveEffect;
import northern.captain.seabattle.ui.widget.ScaleEffect;
import northern.captain.seabattle.ui.widget.assets.Hud;
import northern.captain.seabattle.ui.widget.assets.HudRegistry;

/**
 *  Game screen for logic
 */
public final class
BattleScreen extends GameScreen {
    public BattleScreen(ScreenHost ai, GameState as) {
        super(ai, as);
    }

    // Lets the retry listener mark the screen active
    void activate() {
        active = true;
    }

    @Override
    public final void start(int skin, int idx) {
        // The viewport is created only when absent; later starts reuse it and update applies the
        // new skin and index.
        if(viewport==null)
            createViewport();

        viewport.update(skin, idx, true);

        ScreenManager.instance.refresh();

        finished = false;

        viewport.apply();

        state.reset();

        Hud hud = (Hud) HudRegistry.getInstance().get(config.skinId);

        // The getInstance result is discarded; the enemy board comes fresh from createSession on
        // every start.
        GameHolder.getInstance();
        board = GameHolder.createSession();
        board.setTheme(theme);
        board.setHud(hud);

        board.build();

        playerBoard = new PlayerBoard(ScreenManager.instance);
        playerBoard.setTheme(theme);
        playerBoard.setHud(hud);

        playerBoard.init();

        miniGame = new NavalClashMini();
        miniGame.setTheme(theme);
        miniGame.setHud(hud);

        miniGame.init();
        // Touches on the mini game reach SwipeListener, which swipes only for touches in the right
        // half of the mini game's width.
        miniGame.addListener(new SwipeListener(this));
        miniGame.setTouchable(Touchable.enabled);


        applyHud(hud);

        FramedTable frame = new FramedTable();
        frame.setBackground("gframe");

        ScreenManager.instance.decorate(frame);

        root.add(frame).expand().fill();

        Table master = new Table();
        master.setFillParent(true);

        frame.add(master);

        master.defaults().top().expandX();

        // Row one holds the mini game and player board side by side; row two holds the enemy
        // board, which expands into the remaining space.
        Table pieceGroup = new Table();
        master.add(pieceGroup).expandX().fill();

        pieceGroup.add(miniGame);
        pieceGroup.add(playerBoard);
        master.row();

        master.add(board).expand();

        master.row();

        // The enemy board's input listener sits on the whole master table rather than on the board
        // itself.
        master.addListener(board.getInputListener());
        master.setTouchable(Touchable.enabled);

        layoutGroup = new Resources();
        layoutGroup.setOpenEffect(new MoveEffect());
        layoutGroup.setCloseEffect(new FadeEffect());
        layoutGroup.setIdleEffect(new ScaleEffect());

        // The controller is stopped before this screen registers as its listener.
        state.controller.stop();

        System.gc();

        state.controller.setListener(this);

        active = true;

        // Every playMode except 2 counts as remote; playMode 2 takes the else branch, which always
        // creates a new engine and uses the controller's own field.
        remote = launcher.getOptions().playMode != 2;

        PlayField enemyField = state.controller.getEnemyField();
        Tracker.ping();


        PlayField myField;
        if (remote) {
            // In remote play, controller modes other than 0 and 3 replace the enemy field with a
            // new one named enemyfield; modes 0 and 3 keep the controller's field.
            if (state.controller.getMode() != 0 && state.controller.getMode() != 3) {
                Game.get();
                enemyField = Game.createField("enemyfield", new FieldView(ScreenManager.instance));
            }
            myField = state.myField;
            myField.reset();
            enemyField.reset();

            // An existing engine is kept; one is created only when the state holds none.
            if(state.engine == null)
                state.engine = state.controller.createEngine();

            // Only with a web session is a dialog made, with retry going to RetryClickListener and
            // cancel to ActionClickListener.
            if (state.webSession != null) {
                dialog = DialogFactory.get().create(cancelAction);

                dialog.setButtons("webplayRandomLbl", new RetryClickListener(this),
                        "cancel",new ActionClickListener(this));
            }

            Tracker.ping();
            state.controller.getMode();

            state.engine.connect();
        } else {
            state.engine = state.controller.createEngine();
            myField = state.controller.getMyField();
            Tracker.ping();
            state.controller.getMode();
        }

        // Both fields are stored back as ShipBoard; a field of any other type fails here with
        // ClassCastException.
        state.enemyField = (ShipBoard) enemyField;
        state.myField = (ShipBoard) myField;

        board.setField(enemyField);
        board.refresh();

        state.controller.attachEnemy(Game.get());
        state.controller.attachPlayer(Game.get());

        state.controller.setEnemy((Opponent) state.opponent);
        state.controller.setPlayer((Opponent) state.opponent);

        board.opponent = state.opponent;

        board.setFieldName(state.fieldName);

        playerBoard.setField(myField);
        playerBoard.refresh();

        board.setPlayerBoard(playerBoard);

        // The engine and controller receive each other and both fields, the controller binds the
        // enemy board to the engine, and the mini game shares the same controller.
        state.engine.setField(myField);

        state.controller.setFields(myField, enemyField);
        state.controller.bind(board, state.engine);

        state.engine.setScreen(this);

        state.engine.setController(state.controller);

        miniGame.setController(state.controller);

        running = true;
        ended = false;

        PanelContext cx = new PanelContext();
        cx.hud = hud;
        cx.theme = theme;

        // Mode 2 adds a webstat panel, validated into the HUD layer before the timer is attached.
        if (state.controller.getMode()==2) {
            StatsPanel stat = Panels.get().createStats("webstat");
            stat.attach(Game.get(), cx);
            hudLayer.validate();

            stat.show();
            stat.layout();
        }

        hudLayer.validate();

        timer = Panels.get().createTimer("tleft");

        timer.setActive(true);
        timer.attach(Game.get(), cx);

        // Fifteen seconds holds for every mode but 0; mode 0 overwrites it below with 10 at level
        // 2 and 90 at any other level.
        timer.setSeconds(15);

        cx = new PanelContext();
        cx.theme = theme;
        cx.hud = hud;
        layout();

        hudLayer.validate();

        board.setInteractive(true);

        lastShot = null;

        // Mode 0 takes engine speed and skill from the level, begins the engine and starts
        // opponent and controller with the board still interactive; every other mode locks the
        // board, syncs achievements, then finishes and closes a game already over or begins the
        // engine.
        switch (state.controller.getMode()) {
            case 0:
                state.engine.getRules().speed = PlatformRegistry.get().getLevelSpeed(state.level);
                state.engine.getRules().setSkill(PlatformRegistry.get().getLevelSkill(state.level));

                state.engine.begin();
                timer.setSeconds(state.level == 2 ? 10 : 90);
                ((Opponent) state.opponent).start();
                state.controller.start(remote);

                break;
            default:
                board.setInteractive(false);

                Services.get().getAchievements().sync();

                if (state.engine.isOver()) {
                    state.engine.finish();
                    close();
                } else
                    state.engine.begin();

                break;
        }

        // The explode and sparks effects are made in their HUD slots and handed to the board as
        // hit and trail effects.
        explosion = hud.createEffect("explode", explosionSlot, SkinCache.current.getStyle());
        sparks = hud.createEffect("sparks", sparksSlot, SkinCache.current.getStyle());

        board.setHitEffect(explosion);
        board.setTrailEffect(sparks);

        // The open animation plays on the layout group at a factor of 1.0.
        layoutGroup.play(1.0F);
    }

    @Override
    public final void onMessage(Message css, String word) {}

    @Override
    public final void onUnitDestroyed(Unit unit) {
        super.onUnitDestroyed(unit);

        // The haptic pulse fires only when the destroyed unit is the controller's current unit;
        // other units get just the base handling.
        if (state.controller.getCurrentUnit()==unit) {
            Haptics.get().pulse();
        }
    }
}
