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
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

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
            FramedTable dialog2 = new FramedTable();
            Table field = context.builder.createPanel("bg_fav_win", SkinCache.instance.getAtlas());
            dialog2.setSize(field.getWidth(), field.getHeight());
            this.content.add(dialog2).minWidth(field.getWidth()).minHeight(field.getHeight()).top().left().padLeft(field.getX());
            field.setFillParent(true);
            dialog2.add(field);
            // The background panel catches taps, and any tap on it closes the window.
            field.setTouchable(Touchable.enabled);
            field.addListener(new DismissListener(this));
            // This is a provisional value; invalidate replaces it with the measured offset.
            this.lineOffset = field.getY();
            Table field2 = new Table();
            Image field3 = context.builder.createImage("fav_win_line_top", context.skin);
            field2.add(field3).top().left().minWidth(field3.getWidth()).minHeight(field3.getHeight());
            field2.row();
            Image field4 = context.builder.createImage("fav_win_title", context.skin);
            field2.add(field4).expand().center().top().minWidth(field4.getWidth()).minHeight(field4.getHeight()).padTop(field4.getY());
            field2.setFillParent(true);
            dialog2.add(field2);
            Table field5 = new Table();
            DragGroup listener = new DragGroup();
            FavoriteSlot back = new FavoriteSlot("fav_win_bg_fld0", context.builder, this.panel, 0);
            field5.add(back).top().left().minWidth(back.getWidth()).minHeight(back.getHeight()).padTop(back.getY()).padLeft(back.getX());
            back.addListener(new SlotClickListener(this, 0));
            listener.addSource(new SlotDragSource(this, back));
            Image field6 = context.builder.createImage("fav_win_garbage", context.skin);
            field5.add(field6).top().left().minWidth(field6.getWidth()).minHeight(field6.getHeight()).padTop(field6.getY()).padLeft(field6.getX());
            listener.addTarget(new CollectListener(this, field6));
            field5.row();
            Table field7 = new Table();
            field7.defaults().uniform();
            field5.add(field7).colspan(Integer.valueOf(2)).expand().fillX();

            // Slots 1 to 4 follow slot 0, so the five indices match the panel's slots.
            for (int index = 1; index < 5; ++index) {
                FavoriteSlot key = new FavoriteSlot("fav_win_bg_fld" + index, context.builder, this.panel, index);
                field7.add(key).expandY().top().minWidth(key.getWidth()).minHeight(key.getHeight()).padTop(key.getY()).padLeft(key.getX());
                key.addListener(new SlotClickListener(this, index));
                listener.addTarget(new SlotDropTarget(this, key));
                listener.addSource(new SlotDragSource(this, key));
            }

            // setOwner must be called before build, or this call fails on a null owner.
            listener.addTarget(new SelectListener(this, owner.getScreen()));
            field5.setFillParent(true);
            dialog2.add(field5);
            FramedTable field8 = new FramedTable();
            Image field9 = context.builder.createImage("fav_win_decor_right", context.skin);
            Image field10 = context.builder.createImage("fav_win_decor_left", context.skin);
            // Holds the decor height for now; invalidate turns it into an offset from the root
            // height.
            this.decorOffset = this.decorHeight = field9.getHeight();
            this.content.row();
            this.content.add(field8).top().minHeight(field9.getHeight()).expandX().fillX();
            Table field11 = new Table();
            field11.add(field10).top().left().minWidth(field10.getWidth()).minHeight(field10.getHeight());
            field11.add(field9).top().left().minWidth(field9.getWidth()).minHeight(field9.getHeight());
            field11.setFillParent(true);
            field8.add(field11);
            Table field12 = new Table();
            Image field13 = context.builder.createImage(context.builder.localize("fav_win_name_"), context.skin);
            field12.add(field13).left().top().minWidth(field13.getWidth()).minHeight(field13.getHeight()).padLeft(field13.getX()).padTop(field13.getY()).expand();
            field12.setFillParent(true);
            field8.add(field12);
            Table key2 = new Table();
            key2.setFillParent(true);
            Table key3 = context.builder.createToggleButton("fav_but", context.skin, SkinCache.instance.getAtlas());
            key2.add(key3).left().top().minWidth(key3.getWidth()).minHeight(key3.getHeight()).padLeft(key3.getX()).padTop(key3.getY());
            key3.setVisible(true);
            // The favourites toggle goes into group 1 through an overridable method; the auto
            // button goes into group 2.
            this.addGroupButton(key3);
            Table key4 = context.builder.createButton(context.builder.localize("auto_but_"), context.skin);
            key2.add(key4).expand().left().top().minWidth(key4.getWidth()).minHeight(key4.getHeight()).padLeft(key4.getX()).padTop(key4.getY());
            key4.setVisible(true);
            this.clickGroup.addButton(2, key4, new ProceedListener(this));
            key2.row();
            field8.add(key2);
        }
    }

    protected void addGroupButton(Table button) {
        this.clickGroup.addButton(1, button, new ToggleListener(this));
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        this.root.validate();
        float height = this.root.getHeight();
        // Both offsets are measured from the laid-out root. For example, root 600, content 400 and
        // decor 80 give lineOffset 200 and decorOffset 520, however often this runs.
        this.lineOffset = height - this.content.getHeight();
        this.decorOffset = height - this.decorHeight;
        this.root.getCell(this.content).padBottom(this.decorOffset);
        this.root.validate();
        this.content.setY(this.decorOffset);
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
