/*
 * Window with four weapon buttons and their remaining-count labels over the placement screen. Each
 * button's listener uses the weapon index that refreshCounters binds to it: mine 0, dutch 1,
 * stealth 4 and classic 5. show attaches the root to the stage once, registers the window as the
 * fleet listener and fades the buttons in one after another, refreshing the counters when the last
 * fade ends. hide unregisters the fleet listener.
 */
package northern.captain.seabattle.hud;

import northern.captain.update.ShipStyle;
import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.widget.TimedEffect;
import northern.captain.seabattle.field.ShipCounts;
import northern.captain.seabattle.field.model.ShipRoster;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import northern.captain.seabattle.Game;

public final class WeaponWindow extends BaseWindow {
    /**
     * Listeners read the screen from it on every touch; show skips fleet registration while it is
     * null.
     */
    GameSource gameSource;
    private Label mineCounter;
    private Label dutchCounter;
    private Label stealthCounter;
    private Label classicCounter;
    private Image mineButton;
    private Image dutchButton;
    private Image stealthButton;
    private Image classicButton;
    private ShipStyle pulseEffect;
    /**
     * Created once and reused on every show, to run refreshCounters after the classic button's
     * fade.
     */
    private Runnable refreshTask = new WindowRefresher(this);

    public final void setGameSource(GameSource gameSource) {
        this.gameSource = gameSource;
    }

    public WeaponWindow(String name) {
        super(name);
    }

    @Override
    public final void build(Game game, WindowContext context) {
        super.build(game, context);
        this.showEffect = new TimedEffect(0.4F);
        Image background = context.builder.createImage("weap_win_bg", SkinCache.instance.getAtlas());
        // The background image only sets the minimum size of the content cell and is not added to
        // the tree.
        this.root.getCell(this.content).minWidth(background.getWidth()).minHeight(background.getHeight());
        FramedTable frame = new FramedTable();
        this.content.add(frame).expand().fill();
        Table buttons = new Table();
        buttons.setFillParent(true);
        frame.add(buttons);
        // Cells in this row expand, so the four buttons share the frame.
        buttons.row().expand();
        Image mine = context.builder.createImage("weap_win_mine", context.skin);
        this.mineButton = mine;
        // Only the first button takes a left pad from its image x; the others follow it in the
        // row.
        buttons.add(mine).center().minWidth(mine.getWidth()).minHeight(mine.getHeight()).padLeft(mine.getX());
        this.mineButton.addListener(new ShotListener(this, 0));
        Image stealth = context.builder.createImage("weap_win_stealth", context.skin);
        this.stealthButton = stealth;
        buttons.add(stealth).center().minWidth(stealth.getWidth()).minHeight(stealth.getHeight());
        this.stealthButton.addListener(new StealthShotListener(this));
        Image dutch = context.builder.createImage("weap_win_dutch", context.skin);
        this.dutchButton = dutch;
        buttons.add(dutch).center().minWidth(dutch.getWidth()).minHeight(dutch.getHeight());
        this.dutchButton.addListener(new DutchShotListener(this));
        Image classic = context.builder.createImage("weap_win_classic", context.skin);
        this.classicButton = classic;
        buttons.add(classic).center().minWidth(classic.getWidth()).minHeight(classic.getHeight());
        this.classicButton.addListener(new ClassicShotListener(this, context));
        // The counters go in a second fill-parent table added to the same frame as the buttons.
        Table counters = new Table();
        counters.setFillParent(true);
        frame.add(counters);
        Label mineCount = context.builder.createLabel("mine_num");
        this.mineCounter = mineCount;
        counters.add(mineCount).expand().top().right().minWidth(mineCount.getWidth()).padLeft(mineCount.getX()).padTop(mineCount.getY());
        Label stealthCount = context.builder.createLabel("stealth_num");
        this.stealthCounter = stealthCount;
        counters.add(stealthCount).expand().top().right().minWidth(stealthCount.getWidth()).padLeft(stealthCount.getX()).padTop(stealthCount.getY());
        Label dutchCount = context.builder.createLabel("dutch_num");
        this.dutchCounter = dutchCount;
        counters.add(dutchCount).expand().top().right().minWidth(dutchCount.getWidth()).padLeft(dutchCount.getX()).padTop(dutchCount.getY());
        Label classicCount = context.builder.createLabel("classic_num");
        this.classicCounter = classicCount;
        counters.add(classicCount).expand().top().right().minWidth(classicCount.getWidth()).padLeft(classicCount.getX()).padTop(classicCount.getY());
        this.pulseEffect = new TimedEffect(0.3F);
        // Counters are filled once at build, before the window is first shown.
        this.refreshCounters();
        this.root.validate();
    }

    @Override
    public final void invalidate() {
        // Only clears attached, so the next show adds the root to the stage again.
        this.attached = false;
    }

    @Override
    public final void show() {
        // The attached guard keeps repeated show calls from adding the root twice or restarting
        // the fades.
        if (!this.attached) {
            FramedTable field = GameEngine.sceneRoot.stage;
            field.add(this.root);
            field.invalidate();
            this.openCount++;
            this.attached = true;
            if (this.gameSource != null) {
                FleetPlacementScreen screen = this.gameSource.getScreen();
                screen.getFleet().setListener(this);
                // Calls onFleetChanged with the current ships right away instead of waiting for
                // the first change.
                this.onFleetChanged(screen.getFleet().getShips());
            }

            // Each button starts fully transparent and fades in after delays of 0, 0.1, 0.2 and
            // 0.3 in turn; only the last action runs refreshTask afterwards.
            this.mineButton.getColor().a = 0.0F;
            this.mineButton.addAction(this.pulseEffect.createAction(0.0F));
            this.stealthButton.getColor().a = 0.0F;
            this.stealthButton.addAction(this.pulseEffect.createAction(0.1F));
            this.dutchButton.getColor().a = 0.0F;
            this.dutchButton.addAction(this.pulseEffect.createAction(0.2F));
            this.classicButton.getColor().a = 0.0F;
            this.classicButton.addAction(this.pulseEffect.createActionThen(0.3F, Actions.run(this.refreshTask)));
            super.show();
        }
    }

    @Override
    public final void hide() {
        if (gameSource != null) {
            // Clearing the fleet listener stops updates while the window is hidden; show registers
            // it again.
            gameSource.getScreen().getFleet().setListener(null);
        }

        super.hide();
    }

    @Override
    public final void refreshCounters() {
        // Counts come from the roster entry for the current session id; each bindCounter call
        // pairs one weapon index with its button and label.
        ShipCounts entry = ShipRoster.getInstance().getCounts(this.session.currentId);
        this.bindCounter(entry, 0, this.mineButton, this.mineCounter);
        this.bindCounter(entry, 1, this.dutchButton, this.dutchCounter);
        this.bindCounter(entry, 4, this.stealthButton, this.stealthCounter);
        this.bindCounter(entry, 5, this.classicButton, this.classicCounter);
        // A full scene layout follows every refresh.
        GameEngine.sceneRoot.layout();
    }
}
