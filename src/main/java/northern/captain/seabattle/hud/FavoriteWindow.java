package northern.captain.seabattle.hud;

import northern.captain.update.Resources;
import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.widget.ButtonCheckEffect;
import northern.captain.seabattle.engine.widget.ButtonPressEffect;
import northern.captain.seabattle.engine.widget.ButtonReleaseEffect;
import northern.captain.seabattle.engine.widget.DragGroup;
import northern.captain.seabattle.engine.widget.SlideEffect;
import northern.captain.seabattle.favorites.view.FavoriteSlot;
import northern.captain.seabattle.favorites.view.FavoritesPanel;

/**
 * Favourite-layout dialog with five slots. Slot 0 can only be dragged from. Slots 1 to 4 are both
 * drag sources and drop targets. The garbage bin accepts any slot but 0, and the screen accepts
 * any slot.
 */
public class FavoriteWindow extends BaseDialog {
    public ScreenOwner owner;
    protected FavoritesPanel panel;
    protected float decorOffset;
    protected float decorHeight;
    protected float lineOffset;
    protected Resources clickGroup;
    protected boolean shown = false;

    public final FavoritesPanel getPanel() {
        return this.panel;
    }

    public final void setOwner(ScreenOwner owner) {
        this.owner = owner;
    }

    public FavoriteWindow(String name) {
        super(name);
    }

    @Override
    public void build(Game game, WindowContext context) {
        // The game is stored even when the rest of the build is skipped.
        this.game = game;
        // Once attached, the build is skipped, so the panel is not opened and bound twice.
        if (!this.attached) {
            super.build(game, context);
            this.panel = game.getFavorites().openPanel(this.windowName);
            this.panel.prepare();
            this.panel.attach(context);
            this.clickGroup = new Resources();
            this.clickGroup.clear();
            this.clickGroup.setPressEffect(new ButtonPressEffect());
            this.clickGroup.setCheckEffect(new ButtonCheckEffect());
            this.clickGroup.setReleaseEffect(new ButtonReleaseEffect());
            com.badlogic.gdx.g.a.b.t dialog2 = new com.badlogic.gdx.g.a.b.t();
            com.badlogic.gdx.g.a.b.u field = context.builder.createPanel("bg_fav_win", SkinCache.instance.getAtlas());
            dialog2.c(field.l(), field.m());
            this.content.e(dialog2).a(field.l()).b(field.m()).f().g().i(field.j());
            field.T();
            dialog2.e(field);
            // The background panel catches taps, and any tap on it closes the window.
            field.a(com.badlogic.gdx.g.a.l.enabled);
            field.a(new DismissListener(this));
            // This is a provisional value; invalidate replaces it with the measured offset.
            this.lineOffset = field.k();
            com.badlogic.gdx.g.a.b.u field2 = new com.badlogic.gdx.g.a.b.u();
            com.badlogic.gdx.g.a.b.e field3 = context.builder.createImage("fav_win_line_top", context.skin);
            field2.e(field3).f().g().a(field3.l()).b(field3.m());
            field2.J();
            com.badlogic.gdx.g.a.b.e field4 = context.builder.createImage("fav_win_title", context.skin);
            field2.e(field4).j().e().f().a(field4.l()).b(field4.m()).h(field4.k());
            field2.T();
            dialog2.e(field2);
            com.badlogic.gdx.g.a.b.u field5 = new com.badlogic.gdx.g.a.b.u();
            DragGroup listener = new DragGroup();
            FavoriteSlot back = new FavoriteSlot("fav_win_bg_fld0", context.builder, this.panel, 0);
            field5.e(back).f().g().a(back.l()).b(back.m()).h(back.k()).i(back.j());
            back.a(new SlotClickListener(this, 0));
            listener.addSource(new SlotDragSource(this, back));
            com.badlogic.gdx.g.a.b.e field6 = context.builder.createImage("fav_win_garbage", context.skin);
            field5.e(field6).f().g().a(field6.l()).b(field6.m()).h(field6.k()).i(field6.j());
            listener.addTarget(new CollectListener(this, field6));
            field5.J();
            com.badlogic.gdx.g.a.b.u field7 = new com.badlogic.gdx.g.a.b.u();
            field7.K().n();
            field5.e(field7).b(Integer.valueOf(2)).j().c();

            // Slots 1 to 4 follow slot 0, so the five indices match the panel's slots.
            for (int index = 1; index < 5; ++index) {
                FavoriteSlot key = new FavoriteSlot("fav_win_bg_fld" + index, context.builder, this.panel, index);
                field7.e(key).l().f().a(key.l()).b(key.m()).h(key.k()).i(key.j());
                key.a(new SlotClickListener(this, index));
                listener.addTarget(new SlotDropTarget(this, key));
                listener.addSource(new SlotDragSource(this, key));
            }

            // setOwner must be called before build, or this call fails on a null owner.
            listener.addTarget(new SelectListener(this, owner.getScreen()));
            field5.T();
            dialog2.e(field5);
            com.badlogic.gdx.g.a.b.t field8 = new com.badlogic.gdx.g.a.b.t();
            com.badlogic.gdx.g.a.b.e field9 = context.builder.createImage("fav_win_decor_right", context.skin);
            com.badlogic.gdx.g.a.b.e field10 = context.builder.createImage("fav_win_decor_left", context.skin);
            // Holds the decor height for now; invalidate turns it into an offset from the root
            // height.
            this.decorOffset = this.decorHeight = field9.m();
            this.content.J();
            this.content.e(field8).f().b(field9.m()).k().c();
            com.badlogic.gdx.g.a.b.u field11 = new com.badlogic.gdx.g.a.b.u();
            field11.e(field10).f().g().a(field10.l()).b(field10.m());
            field11.e(field9).f().g().a(field9.l()).b(field9.m());
            field11.T();
            field8.e(field11);
            com.badlogic.gdx.g.a.b.u field12 = new com.badlogic.gdx.g.a.b.u();
            com.badlogic.gdx.g.a.b.e field13 = context.builder.createImage(context.builder.localize("fav_win_name_"), context.skin);
            field12.e(field13).g().f().a(field13.l()).b(field13.m()).i(field13.j()).h(field13.k()).j();
            field12.T();
            field8.e(field12);
            com.badlogic.gdx.g.a.b.u key2 = new com.badlogic.gdx.g.a.b.u();
            key2.T();
            com.badlogic.gdx.g.a.b.u key3 = context.builder.createToggleButton("fav_but", context.skin, SkinCache.instance.getAtlas());
            key2.e(key3).g().f().a(key3.l()).b(key3.m()).i(key3.j()).h(key3.k());
            key3.a(true);
            // The favourites toggle goes into group 1 through an overridable method; the auto
            // button goes into group 2.
            this.addGroupButton(key3);
            com.badlogic.gdx.g.a.b.u key4 = context.builder.createButton(context.builder.localize("auto_but_"), context.skin);
            key2.e(key4).j().g().f().a(key4.l()).b(key4.m()).i(key4.j()).h(key4.k());
            key4.a(true);
            this.clickGroup.addButton(2, key4, new ProceedListener(this));
            key2.J();
            field8.e(key2);
        }
    }

    protected void addGroupButton(com.badlogic.gdx.g.a.b.u button) {
        this.clickGroup.addButton(1, button, new ToggleListener(this));
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        this.root.S();
        float height = this.root.m();
        // Both offsets are measured from the laid-out root. For example, root 600, content 400 and
        // decor 80 give lineOffset 200 and decorOffset 520, however often this runs.
        this.lineOffset = height - this.content.m();
        this.decorOffset = height - this.decorHeight;
        this.root.f(this.content).j(this.decorOffset);
        this.root.S();
        this.content.c(this.decorOffset);
        // Showing slides by lineOffset and hiding slides by decorOffset.
        this.showEffect = new SlideEffect(this.lineOffset);
        this.hideEffect = new SlideEffect(this.decorOffset);
        this.clickGroup.setScale(1.0F);
    }

    @Override
    public final void show() {
        // Favourites mode is entered only when going from hidden to shown, not on repeated show
        // calls.
        if (this.owner != null && !this.shown) {
            this.owner.getScreen().enterFavoritesMode();
        }

        this.shown = true;
        super.show();
    }

    @Override
    public final void hide() {
        if (this.shown) {
            // Leaving favourites mode is posted rather than run at once, and only if the window
            // was shown.
            this.post(new LeaveRunnable(this));
        }

        this.shown = false;
        super.hide();
    }

    /**
     * Release comes before dispose. Nulling the panel makes a second call do nothing.
     */
    public final void dispose() {
        if (this.panel != null) {
            this.panel.release();
            this.panel.dispose();
            this.panel = null;
        }
    }

    public final void select(int index) {
        FleetPlacementScreen game = this.owner.getScreen();
        Game.getInstance().getAudio().play(3, true);
        // The sound plays either way. The last ship is undone and the window closes only when the
        // layout was applied.
        if (this.panel.applyTo(game.getFleet(), index)) {
            game.undoLastShip();
            this.hide();
        }
    }
}
