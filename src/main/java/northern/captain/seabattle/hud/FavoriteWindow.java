/*
 * Slide-in dialog for saved fleet layouts, built once over a favorites panel opened under the
 * window name. Slots 0 to 4 are drag sources, and slots 1 to 4 also accept drops. The garbage
 * image clears any slot dropped on it, and a slot dropped on the owner screen is applied through
 * select. show and hide track shown, so the screen enters favorites mode, and later reselects its
 * target ship, only on real state changes; dispose releases the panel.
 */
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

public class FavoriteWindow extends BaseDialog {
    /**
     * Must be set before build, which calls owner.getScreen() to register the screen drop target,
     * and before select; show and the leave and proceed steps check it for null.
     */
    public ScreenOwner owner;
    protected FavoritesPanel panel;
    /**
     * decorOffset and lineOffset are recomputed in invalidate; lineOffset drives the show slide,
     * and decorOffset drives the hide slide and the content's bottom pad.
     */
    protected float decorOffset;
    protected float decorHeight;
    protected float lineOffset;
    /**
     * Button group with press, check and release effects; group 1 holds the favorite toggle and
     * group 2 the auto button.
     */
    protected Resources clickGroup;
    /**
     * True while the window counts as shown; ToggleListener reads it to choose between show and
     * hide.
     */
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
        this.game = game;
        // The whole tree is built only while attached is false, so later build calls only update
        // the game reference.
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
            FramedTable frame = new FramedTable();
            Table background = context.builder.createPanel("bg_fav_win", SkinCache.instance.getAtlas());
            frame.setSize(background.getWidth(), background.getHeight());
            // The background image supplies sizes and offsets: its width and height set the
            // content cell's minimum, and its x becomes the left pad.
            this.content.add(frame).minWidth(background.getWidth()).minHeight(background.getHeight()).top().left().padLeft(background.getX());
            background.setFillParent(true);
            frame.add(background);
            background.setTouchable(Touchable.enabled);
            // Any click on the background hides the window through DismissListener.
            background.addListener(new DismissListener(this));
            // Initial value only; invalidate overwrites lineOffset from the laid-out root.
            this.lineOffset = background.getY();
            Table header = new Table();
            Image lineTop = context.builder.createImage("fav_win_line_top", context.skin);
            header.add(lineTop).top().left().minWidth(lineTop.getWidth()).minHeight(lineTop.getHeight());
            header.row();
            Image title = context.builder.createImage("fav_win_title", context.skin);
            header.add(title).expand().center().top().minWidth(title.getWidth()).minHeight(title.getHeight()).padTop(title.getY());
            header.setFillParent(true);
            frame.add(header);
            Table body = new Table();
            DragGroup drags = new DragGroup();
            // Slot 0 is a drag source but never a drop target, and CollectListener refuses it, so
            // nothing is dropped onto it and it cannot be thrown away.
            FavoriteSlot firstSlot = new FavoriteSlot("fav_win_bg_fld0", context.builder, this.panel, 0);
            body.add(firstSlot).top().left().minWidth(firstSlot.getWidth()).minHeight(firstSlot.getHeight()).padTop(firstSlot.getY()).padLeft(firstSlot.getX());
            firstSlot.addListener(new SlotClickListener(this, 0));
            drags.addSource(new SlotDragSource(this, firstSlot));
            Image garbage = context.builder.createImage("fav_win_garbage", context.skin);
            body.add(garbage).top().left().minWidth(garbage.getWidth()).minHeight(garbage.getHeight()).padTop(garbage.getY()).padLeft(garbage.getX());
            drags.addTarget(new CollectListener(this, garbage));
            body.row();
            Table slots = new Table();
            // uniform() gives slots 1 to 4 cells of equal size in their row.
            slots.defaults().uniform();
            body.add(slots).colspan(2).expand().fillX();

            // Each index from 1 to 4 picks both the fld background name and the slot index, and
            // each slot is both a drop target and a drag source.
            for (int index = 1; index < 5; ++index) {
                FavoriteSlot slot = new FavoriteSlot("fav_win_bg_fld" + index, context.builder, this.panel, index);
                slots.add(slot).expandY().top().minWidth(slot.getWidth()).minHeight(slot.getHeight()).padTop(slot.getY()).padLeft(slot.getX());
                slot.addListener(new SlotClickListener(this, index));
                drags.addTarget(new SlotDropTarget(this, slot));
                drags.addSource(new SlotDragSource(this, slot));
            }

            // A slot dropped on the owner screen's actor goes to select; owner must already be
            // non-null here.
            drags.addTarget(new SelectListener(this, owner.getScreen()));
            body.setFillParent(true);
            frame.add(body);
            FramedTable decorFrame = new FramedTable();
            Image decorRight = context.builder.createImage("fav_win_decor_right", context.skin);
            Image decorLeft = context.builder.createImage("fav_win_decor_left", context.skin);
            // Both start at the decor height; invalidate keeps decorHeight and recomputes
            // decorOffset from it.
            this.decorOffset = this.decorHeight = decorRight.getHeight();
            this.content.row();
            this.content.add(decorFrame).top().minHeight(decorRight.getHeight()).expandX().fillX();
            Table decor = new Table();
            decor.add(decorLeft).top().left().minWidth(decorLeft.getWidth()).minHeight(decorLeft.getHeight());
            decor.add(decorRight).top().left().minWidth(decorRight.getWidth()).minHeight(decorRight.getHeight());
            decor.setFillParent(true);
            decorFrame.add(decor);
            Table nameRow = new Table();
            Image name = context.builder.createImage(context.builder.localize("fav_win_name_"), context.skin);
            nameRow.add(name).left().top().minWidth(name.getWidth()).minHeight(name.getHeight()).padLeft(name.getX()).padTop(name.getY()).expand();
            nameRow.setFillParent(true);
            decorFrame.add(nameRow);
            Table buttons = new Table();
            buttons.setFillParent(true);
            Table favButton = context.builder.createToggleButton("fav_but", context.skin, SkinCache.instance.getAtlas());
            buttons.add(favButton).left().top().minWidth(favButton.getWidth()).minHeight(favButton.getHeight()).padLeft(favButton.getX()).padTop(favButton.getY());
            favButton.setVisible(true);
            // Goes through the overridable addGroupButton, which puts the toggle in group 1 with a
            // ToggleListener.
            this.addGroupButton(favButton);
            Table autoButton = context.builder.createButton(context.builder.localize("auto_but_"), context.skin);
            buttons.add(autoButton).expand().left().top().minWidth(autoButton.getWidth()).minHeight(autoButton.getHeight()).padLeft(autoButton.getX()).padTop(autoButton.getY());
            autoButton.setVisible(true);
            // Group 2 button whose click calls owner.proceed() when an owner is set.
            this.clickGroup.addButton(2, autoButton, new ProceedListener(this));
            buttons.row();
            decorFrame.add(buttons);
        }
    }

    protected void addGroupButton(Table button) {
        this.clickGroup.addButton(1, button, new ToggleListener(this));
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        // The first validate gives the root its final height before the offsets are measured.
        this.root.validate();
        float height = this.root.getHeight();
        // Both offsets are measured from the laid-out root. For example, root 600, content 400 and
        // decor 80 give lineOffset 200 and decorOffset 520, however often this runs.
        this.lineOffset = height - this.content.getHeight();
        this.decorOffset = height - this.decorHeight;
        this.root.getCell(this.content).padBottom(this.decorOffset);
        // The second validate lays the root out again with the new bottom pad before the content
        // is moved to decorOffset.
        this.root.validate();
        this.content.setY(this.decorOffset);
        // Fresh slide effects are made on every invalidate, so they use the current offsets.
        this.showEffect = new SlideEffect(this.lineOffset);
        this.hideEffect = new SlideEffect(this.decorOffset);
        this.clickGroup.setScale(1.0F);
    }

    @Override
    public final void show() {
        // The screen enters favorites mode only on a change from hidden to shown, so a second show
        // does not call it again.
        if (this.owner != null && !this.shown) {
            this.owner.getScreen().enterFavoritesMode();
        }

        this.shown = true;
        super.show();
    }

    @Override
    public final void hide() {
        // LeaveRunnable is posted only when leaving a shown state, so repeated hide calls reselect
        // the target ship once.
        if (this.shown) {
            this.post(new LeaveRunnable(this));
        }

        this.shown = false;
        super.hide();
    }

    public final void dispose() {
        // The null check and the reset make a second dispose a no-op; release runs before dispose.
        if (this.panel != null) {
            this.panel.release();
            this.panel.dispose();
            this.panel = null;
        }
    }

    /**
     * Plays sound 3, then applies the favorite at index to the fleet; only when applyTo returns
     * true is the last ship undone and the window hidden, otherwise the window stays open.
     */
    public final void select(int index) {
        FleetPlacementScreen game = this.owner.getScreen();
        Game.getInstance().getAudio().play(3, true);
        if (this.panel.applyTo(game.getFleet(), index)) {
            game.undoLastShip();
            this.hide();
        }
    }
}
