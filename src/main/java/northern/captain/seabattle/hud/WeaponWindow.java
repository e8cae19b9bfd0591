package northern.captain.seabattle.hud;

import northern.captain.update.ShipStyle;
import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.widget.TimedEffect;
import northern.captain.seabattle.field.ShipCounts;
import northern.captain.seabattle.field.model.FleetListener;
import northern.captain.seabattle.field.model.ShipRoster;

/**
 * Window with one button and one count label per weapon. While shown it is the fleet's listener,
 * so placements update the counts.
 */
public final class WeaponWindow extends BaseWindow {
    GameSource gameSource;
    private com.badlogic.gdx.g.a.b.f mineCounter;
    private com.badlogic.gdx.g.a.b.f dutchCounter;
    private com.badlogic.gdx.g.a.b.f stealthCounter;
    private com.badlogic.gdx.g.a.b.f classicCounter;
    private com.badlogic.gdx.g.a.b.e mineButton;
    private com.badlogic.gdx.g.a.b.e dutchButton;
    private com.badlogic.gdx.g.a.b.e stealthButton;
    private com.badlogic.gdx.g.a.b.e classicButton;
    private ShipStyle pulseEffect;
    /**
     * Built once and reused, so every show queues the same refresh at the end of the button
     * effects.
     */
    private Runnable refreshTask = new WindowRefresher(this);

    public final void setGameSource(GameSource gameSource) {
        this.gameSource = gameSource;
    }

    public WeaponWindow(String name) {
        super(name);
    }

    @Override
    public final void build(northern.captain.seabattle.Game game, WindowContext context) {
        super.build(game, context);
        this.showEffect = new TimedEffect(0.4F);
        com.badlogic.gdx.g.a.b.e table = context.builder.createImage("weap_win_bg", SkinCache.instance.getAtlas());
        this.root.f(this.content).a(table.l()).b(table.m());
        com.badlogic.gdx.g.a.b.t table2 = new com.badlogic.gdx.g.a.b.t();
        this.content.e(table2).j().b();
        com.badlogic.gdx.g.a.b.u table3 = new com.badlogic.gdx.g.a.b.u();
        table3.T();
        table2.e(table3);
        table3.J().j();
        com.badlogic.gdx.g.a.b.e field2 = context.builder.createImage("weap_win_mine", context.skin);
        this.mineButton = field2;
        table3.e(field2).e().a(field2.l()).b(field2.m()).i(field2.j());
        // The index passed to each listener must match its bindCounter index in refreshCounters: 0
        // mine, 4 stealth, 1 dutch, 5 classic.
        this.mineButton.a(new ShotListener(this, 0));
        com.badlogic.gdx.g.a.b.e field3 = context.builder.createImage("weap_win_stealth", context.skin);
        this.stealthButton = field3;
        table3.e(field3).e().a(field3.l()).b(field3.m());
        this.stealthButton.a(new StealthShotListener(this));
        com.badlogic.gdx.g.a.b.e field4 = context.builder.createImage("weap_win_dutch", context.skin);
        this.dutchButton = field4;
        table3.e(field4).e().a(field4.l()).b(field4.m());
        this.dutchButton.a(new DutchShotListener(this));
        com.badlogic.gdx.g.a.b.e field5 = context.builder.createImage("weap_win_classic", context.skin);
        this.classicButton = field5;
        table3.e(field5).e().a(field5.l()).b(field5.m());
        this.classicButton.a(new ClassicShotListener(this, context));
        com.badlogic.gdx.g.a.b.u field6 = new com.badlogic.gdx.g.a.b.u();
        field6.T();
        table2.e(field6);
        com.badlogic.gdx.g.a.b.f label = context.builder.createLabel("mine_num");
        this.mineCounter = label;
        field6.e(label).j().f().i().a(label.l()).i(label.j()).h(label.k());
        com.badlogic.gdx.g.a.b.f label2 = context.builder.createLabel("stealth_num");
        this.stealthCounter = label2;
        field6.e(label2).j().f().i().a(label2.l()).i(label2.j()).h(label2.k());
        com.badlogic.gdx.g.a.b.f label3 = context.builder.createLabel("dutch_num");
        this.dutchCounter = label3;
        field6.e(label3).j().f().i().a(label3.l()).i(label3.j()).h(label3.k());
        com.badlogic.gdx.g.a.b.f label4 = context.builder.createLabel("classic_num");
        this.classicCounter = label4;
        field6.e(label4).j().f().i().a(label4.l()).i(label4.j()).h(label4.k());
        this.pulseEffect = new TimedEffect(0.3F);
        // Filled at build time so the labels already hold values before the first show.
        this.refreshCounters();
        this.root.S();
    }

    @Override
    public final void invalidate() {
        // Clearing attached is the only way the next show adds the root to the stage again.
        this.attached = false;
    }

    @Override
    public final void show() {
        // Repeated show calls while attached must not add the root twice or count an extra open.
        if (!this.attached) {
            com.badlogic.gdx.g.a.b.t field = GameEngine.sceneRoot.stage;
            field.e(this.root);
            field.E();
            this.openCount++;
            this.attached = true;
            // gameSource may be unset. Then no listener is registered and no fleet sync is done.
            if (this.gameSource != null) {
                FleetPlacementScreen screen = this.gameSource.getScreen();
                screen.getFleet().setListener(this);
                this.onFleetChanged(screen.getFleet().getShips());
            }

            // Each button is reset before its effect. The delays 0, 0.1, 0.2 and 0.3 stagger the
            // four buttons.
            this.mineButton.u().s = 0.0F;
            this.mineButton.a(this.pulseEffect.createAction(0.0F));
            this.stealthButton.u().s = 0.0F;
            this.stealthButton.a(this.pulseEffect.createAction(0.1F));
            this.dutchButton.u().s = 0.0F;
            this.dutchButton.a(this.pulseEffect.createAction(0.2F));
            this.classicButton.u().s = 0.0F;
            // Only the last button's effect is chained to the refresh, so counters are redrawn
            // once, after all four.
            this.classicButton.a(this.pulseEffect.createActionThen(0.3F, com.badlogic.gdx.g.a.a.a_2.a(this.refreshTask)));
            super.show();
        }
    }

    @Override
    public final void hide() {
        // Detaching the listener stops fleet changes from reaching a hidden window. The null check
        // mirrors show.
        if (gameSource != null) {
            gameSource.getScreen().getFleet().setListener((FleetListener) null);
        }

        super.hide();
    }

    @Override
    public final void refreshCounters() {
        // Counts are read per player. Weapon indices 2 and 3 have no button in this window.
        ShipCounts entry = (ShipCounts) ShipRoster.getInstance().getCounts(this.session.currentId);
        this.bindCounter(entry, 0, this.mineButton, this.mineCounter);
        this.bindCounter(entry, 1, this.dutchButton, this.dutchCounter);
        this.bindCounter(entry, 4, this.stealthButton, this.stealthCounter);
        this.bindCounter(entry, 5, this.classicButton, this.classicCounter);
        // A relayout is needed because label text, and so its size, may have changed.
        GameEngine.sceneRoot.layout();
    }
}
