package app.zalvira.ui;

import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.dialog.widget.FieldSlot;
import northern.captain.seabattle.hud.FavoriteWindow;
import northern.captain.seabattle.panel.FieldClickListener;
import northern.captain.seabattle.panel.PanelContext;
import northern.captain.seabattle.panel.SlotDragHandler;
import northern.captain.seabattle.panel.SlotSwapHandler;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.ui.widget.DragManager;
import northern.captain.seabattle.ui.widget.FadeEffect;
import northern.captain.seabattle.ui.widget.ScaleEffect;
import northern.captain.seabattle.ui.widget.SlideEffect;
import northern.captain.update.Resources;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Favorites window screen. The widget tree is built only while attached is false; later build
 * calls just refresh game.
 */
public final class FavoriteWinScreen extends FavoriteWindow {
    public FavoriteWinScreen(String panelId) {
        super(panelId);
    }

    @Override
    protected final void addGroupButton(Table button) {
        // Every button added here shares group id 1. The auto button is registered separately with
        // id 2.
        clickGroup.addButton(1, button, new FavButtonListener(this));
    }

    @Override
    public final void build(Game g, PanelContext mycontext) {
        // Set on every call, even when the tree is already built.
        game = g;
        if (!attached) {
            this.game = g;
            this.root = new Table();
            root.setFillParent(true);

            content = new Table();

            root.add(content).expand().top().left();

            this.mycontext = mycontext;

            this.panel = g.getPanels().find(panelId);
            this.panel.clear();
            panel.bind(mycontext);

            clickGroup = new Resources();
            clickGroup.reset();
            clickGroup.setOpenEffect(new SlideEffect());
            clickGroup.setCloseEffect(new FadeEffect());
            clickGroup.setIdleEffect(new ScaleEffect());

            FramedTable group = new FramedTable();
            Table bg = mycontext.hud.createPanel("bg_fav_win", SkinCache.current.getStyle());

            group.setSize(bg.getWidth(), bg.getHeight());

            content.add(group).minWidth(bg.getWidth()).minHeight(bg.getHeight()).top().left().padLeft(bg.getX());
            bg.setFillParent(true);
            group.add(bg);
            bg.setTouchable(Touchable.enabled);
            bg.addListener(new BackClickListener(this));
            lineOffset = bg.getY();
            Table fields = new Table();

            DragManager stack = new DragManager();

            // Slot 0 gets only a drag handler. Slots 1 to 4 get both a swap and a drag handler.
            FieldSlot fld = new FieldSlot("fav_win_bg_fld0", mycontext.hud, panel, 0);

            fields.add(fld).top().left().minWidth(fld.getWidth()).minHeight(fld.getHeight()).padTop(fld.getY()).padLeft(fld.getX());

            fld.addListener(new FieldClickListener(this, 0));
            stack.add(new SlotDragHandler(this, fld));

            fields.row();

            Table row = new Table();
            row.defaults().uniform();

            fields.add(row).colspan(Integer.valueOf(2)).expand().fillX();

            // Indices 1 to 4 give ids "fav_win_bg_fld1" to "fav_win_bg_fld4", making five slots
            // with slot 0.
            for (int i = 1; i < 5; i++) {
                fld = new FieldSlot("fav_win_bg_fld" + i, mycontext.hud, panel, i);
                row.add(fld).expandY().top().minWidth(fld.getWidth()).minHeight(fld.getHeight()).padTop(fld.getY()).padLeft(fld.getX());
                fld.addListener(new FieldClickListener(this, i));
                stack.add(new SlotSwapHandler(this, fld));
                stack.add(new SlotDragHandler(this, fld));
            }

            // Unlike the button listeners, this dereferences callback without a null check, so
            // callback must be set before build.
            stack.add(new FieldTapHandler(this, callback.getView()));

            fields.setFillParent(true);
            group.add(fields);

            FramedTable label = new FramedTable();

            Image contentItemB = mycontext.hud.createImage("fav_win_decor_right", mycontext.theme);
            Image contentItemA = mycontext.hud.createImage("fav_win_decor_left", mycontext.theme);

            // The same value sizes the label cell below.
            decorOffset = contentItemB.getHeight();

            content.row();
            content.add(label).top().minHeight(contentItemB.getHeight()).expandX().fillX();

            Table _row = new Table();
            _row.add(contentItemA).top().left().minWidth(contentItemA.getWidth()).minHeight(contentItemA.getHeight());
            _row.add(contentItemB).top().left().minWidth(contentItemB.getWidth()).minHeight(contentItemB.getHeight());
            _row.setFillParent(true);
            label.add(_row);

            _row = new Table();
            _row.setFillParent(true);

            Table button = mycontext.hud.createButton(mycontext.hud.findStyle("fav_but_"), mycontext.theme, mycontext.theme);
            _row.add(button).left().top().minWidth(button.getWidth()).minHeight(button.getHeight()).padLeft(button.getX()).padTop(button.getY());
            button.setVisible(true);
            addGroupButton(button);

            button = mycontext.hud.createButton(mycontext.hud.findStyle("auto_but_"), mycontext.theme, mycontext.theme);
            _row.add(button).expand().left().top().minWidth(button.getWidth()).minHeight(button.getHeight()).padLeft(button.getX()).padTop(button.getY());
            button.setVisible(true);
            // Registered directly with group id 2, not through addGroupButton.
            clickGroup.addButton(2, button, new AutoButtonListener(this));

            _row.row();
            label.add(_row);
        }
    }
}
