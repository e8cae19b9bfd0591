/*
 * Builds the fleet-placement screen for a friend game: a SilentStage board inside a framed table,
 * the own field with a placement controller, and the weapon window, favourites window and field
 * panel that act on it. The own field is rebuilt when missing or on a restart whose flags differ
 * from 3, then reset and validated, after which flags keep only their 4 and 8 bits.
 * BattleCallbacks lets the field panel and favourites window report back to this screen, and
 * findFriend opens a level dialog in mode 0 and a notice otherwise.
 */
package app.battle.ui;

import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.zentalio.mini.SilentStage;

import northern.captain.update.DialogFactory;
import northern.captain.update.Resources;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.InputRouter;
import northern.captain.seabattle.core.ScreenHost;
import northern.captain.seabattle.dialog.Dialogs;
import northern.captain.seabattle.dialog.LevelDialog;
import northern.captain.seabattle.field.FieldView;
import northern.captain.seabattle.field.PlacementController;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.seabattle.hud.WindowContext;
import northern.captain.seabattle.objects.ObjectProvider;
import northern.captain.seabattle.panel.PanelContext;
import northern.captain.seabattle.panel.Panels;
import northern.captain.seabattle.ui.ScreenManager;
import northern.captain.seabattle.ui.screen.SetupScreen;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.ui.widget.BlinkEffect;
import northern.captain.seabattle.ui.widget.FadeEffect;
import northern.captain.seabattle.ui.widget.MoveEffect;
import northern.captain.seabattle.ui.widget.PulseEffect;
import northern.captain.seabattle.ui.widget.ScaleEffect;
import northern.captain.seabattle.ui.widget.SlideEffect;
import northern.captain.seabattle.ui.widget.assets.Hud;
import northern.captain.seabattle.ui.widget.assets.HudRegistry;
import app.zentalio.mini.dialog.AeFeatureDialog;

/**
 *  Game screen for friend game
 */
public final class
FriendBattleScreen extends SetupScreen {
    public FriendBattleScreen(ScreenHost ai,
                               GameState as) {
        super(ai, as);
    }

    @Override
    protected final boolean isFriendMode() {
        return true;
    }

    @Override
    public final void start(int skin, int idx_s) {
        // Windows from an earlier start are closed before the new board is built.
        closeWindows();
        if(viewport==null) createViewport();

        viewport.update(skin, idx_s, true);

        ScreenManager.instance.refresh();

        viewport.apply();

        Hud hud = (Hud) HudRegistry.getInstance().get(this.config.skinId);

        // Each start makes a new board, so the router, restart hook and listeners below are
        // attached to this instance.
        board = new SilentStage(ScreenManager.instance);
        board.setTheme(theme);
        board.setHud(hud);

        board.init();

        // The router wraps the game's input and is later added as both placement and field
        // listener of the board.
        InputRouter listen = new InputRouter(Game.get().getInput());

        listen.init();

        // The board's restart hook reaches this screen's restart through RestartRunnable.
        board.setOnRestart(new RestartRunnable(this));

        layoutGroup = new Resources();

        layoutGroup.reset();

        layoutGroup.setOpenEffect(new SlideEffect());
        layoutGroup.setCloseEffect(new FadeEffect());
        layoutGroup.setIdleEffect(new ScaleEffect());

        statusGroup = new Resources();

        // The status group opens with a move over half the board's metric height; for example, a
        // height of 800 gives a move of 400.
        statusGroup.setOpenEffect(new MoveEffect(board.getMetrics().height / 2));
        statusGroup.setCloseEffect(new FadeEffect());

        statusGroup.setIdleEffect(new ScaleEffect());
        statusGroup.setFocusEffect(new PulseEffect());
        statusGroup.setBlurEffect(new BlinkEffect());


        applyHud(hud);

        FramedTable frame = new FramedTable();

        frame.setBackground("gframe");

        ScreenManager.instance.decorate(frame);

        root.add(frame).expand().fill();

        Table master = new Table();
        master.setFillParent(true);

        frame.add(master);

        Table pieceGroup = new Table();
        pieceGroup.setFillParent(true);

        // Board height is its top metric plus its margin; for example, top 600 and margin 40 give
        // 640.
        board.setHeight(board.getMetrics().top + board.getMetrics().margin);

        Table spreadGroup = new Table();
        spreadGroup.setFillParent(true);

        frame.add(spreadGroup);

        frame.add(pieceGroup);

        spreadGroup.defaults().top().expandX();
        spreadGroup.add(board).expand();

        // The board's touch listener sits on the whole spread table, which is made touchable for
        // it.
        spreadGroup.addListener(board.getTouchListener());
        spreadGroup.setTouchable(Touchable.enabled);

        // Since && binds tighter than ||, the field is rebuilt when it is null or when restarting
        // with flags other than 3; restarting with flags 3 keeps the existing field.
        if (this.state.myField == null ||
                this.state.controller.isRestarting() && this.state.flags != 3) {
            Game.get();
            // Bit 8 of flags picks the name: set gives enemyfield, clear gives myfield.
            this.state.myField = Game.createField((this.state.flags & 8) > 0?"enemyfield":"myfield",
                    new FieldView(ScreenManager.instance));
            // It comes back as saved; Clear (a restart) starts it empty.
            if (this.state.controller.isRestarting()) ((FieldBase) this.state.myField).clearAll();
        }
        // The fleet placed before stays without a battle's shots; conflicts are marked again.
        this.state.myField.reset();
        this.state.myField.validate();

        // Masking with 12 keeps only bits 4 and 8; for example, flags 13 becomes 12 and flags 3
        // becomes 0, after the test above has already read them.
        this.state.flags &= 12;

        // The placement controller works on the own field, and the board gets field and controller
        // before it lays out the ships.
        PlacementController controller = new PlacementController(this.state.myField);

        board.setField(this.state.myField);
        board.setController(controller);
        board.layoutShips();

        board.addPlacementListener(listen);
        board.addFieldListener(listen);

        board.refresh();

        PanelContext cx = new PanelContext();
        cx.theme = theme;
        cx.hud = hud;

        pendingShot = null;
        // Mode 2 locks the board and connects.
        switch (this.state.controller.getMode()) {
            case 0:
                break;
            case 2:
                board.lock();

                connect();

                break;
            default:

                break;
        }

        // The enemy field is prepared unless mode is 3 with bit 8 clear; mode 3 with bit 8 set
        // still prepares it.
        if (this.state.controller.getMode() != 3 || (this.state.flags & 8) != 0)
            this.state.controller.getEnemyField().prepare();

        layout();

        hudLayer.validate();

        // The layout group opens at 1.0 and the status group at 1.5.
        layoutGroup.play(1.0F);
        statusGroup.play(1.5F);

        waitDialog = DialogFactory.get().create(null);
        Panels.get();

        infoPanel = null;
        if (infoPanel != null) {
            infoPanel.attach(Game.get(), cx);
            infoPanel.refresh();
            infoPanel.show();
            infoPanel.layout();
        }

        // A field panel left from an earlier start is disposed before its replacement is created,
        // leaving one attached panel.
        if (fieldPanel != null) fieldPanel.dispose();

        fieldPanel = Panels.get().createFieldPanel(this.state.fieldName);
        // The field panel and the favourites window each get their own BattleCallbacks instance
        // bound to this screen.
        fieldPanel.setCallback(new BattleCallbacks(this));
        fieldPanel.attach(Game.get(), cx);

        // The build's windows work on the board. The stage holds them one under another: the
        // weapon window in the ship band's rows (a weapon drag starts there), the favourites
        // window, then the field panel. The favourites window fills the space between the weapon
        // window and Play/Clear: a drawer, it starts hidden, its buttons just above Play/Clear in
        // view, its slots over the grid not.
        BoardOwner owner = new BoardOwner(this);
        WindowContext wx = new WindowContext();
        wx.builder = hud;
        wx.skin = theme;
        weaponWindow = ObjectProvider.getFactory().newButton("weap_win");
        weaponWindow.setGameSource(owner);
        weaponWindow.build(Game.get(), wx);
        weaponWindow.show();
        favoriteWindow = ObjectProvider.getFactory().newLabel("fav_win");
        favoriteWindow.setOwner(owner);
        // The callback is set before build, since the favourites window's first build reads
        // callback's view.
        favoriteWindow.callback = new BattleCallbacks(this);
        favoriteWindow.build(Game.get(), cx);
        favoriteWindow.dock();
        fieldPanel.show();

        // Only a sparks effect is made here and it serves as the board's hit effect.
        sparkEffect = hud.createEffect("sparks", sparkSlot, SkinCache.current.getStyle());
        board.setHitEffect(sparkEffect);

        // The screen manager is refreshed again once every window has been built and shown.
        ScreenManager.instance.refresh();
    }

    @Override
    protected final void findFriend() {
        // Mode 0 opens a level dialog whose close runs LevelStartRunnable, passing state.level to
        // onProgress; every other mode shows the noFriends notice.
        if (state.controller.getMode() == 0) {
            LevelDialog dialog = Dialogs.get().createLevelDialog();
            dialog.setOnClose(new LevelStartRunnable(this));
            dialog.show();
        } else {
            AeFeatureDialog.create("noFriends");
        }
    }

    @Override
    protected final void onProgress(int progress) {}
}
