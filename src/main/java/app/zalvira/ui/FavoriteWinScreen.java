/*
 * Builds the favourites window: a background panel that hides the window when clicked, five field
 * slots in two rows wired for clicks and drags, a decor strip, and the fav and auto buttons in a
 * click group. Every build call stores the game; the tree is built only on the branch where
 * attached is false. The panel found by panelId is cleared and bound to the context before the
 * slots are created from it. Button clicks go to callback, and slot drops onto callback's view
 * select a slot through FieldTapHandler.
 */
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
        // The fav button joins the click group as id 1; the auto button is added later as id 2.
        clickGroup.addButton(1, button, new FavButtonListener(this));
    }

    @Override
    public final void build(Game g, PanelContext mycontext) {
        game = g;
        if (!attached) {
            this.game = g;
            this.root = new Table();
            root.setFillParent(true);

            content = new Table();

            root.add(content).expand().top().left();

            this.mycontext = mycontext;

            // The panel is found by panelId, cleared, then bound to the context; every field slot
            // below is created from it.
            this.panel = g.getPanels().find(panelId);
            this.panel.clear();
            panel.bind(mycontext);

            clickGroup = new Resources();
            clickGroup.reset();
            clickGroup.setOpenEffect(new SlideEffect());
            clickGroup.setCloseEffect(new FadeEffect());
            clickGroup.setIdleEffect(new ScaleEffect());

            FramedTable frame = new FramedTable();
            // The bg_fav_win panel's size fixes the frame's size and minimum cell, its x becomes
            // the left padding, and its y is kept as lineOffset.
            Table bg = mycontext.hud.createPanel("bg_fav_win", SkinCache.current.getStyle());

            frame.setSize(bg.getWidth(), bg.getHeight());

            content.add(frame).minWidth(bg.getWidth()).minHeight(bg.getHeight()).top().left().padLeft(bg.getX());
            bg.setFillParent(true);
            frame.add(bg);
            bg.setTouchable(Touchable.enabled);
            bg.addListener(new BackClickListener(this));
            lineOffset = bg.getY();
            Table fields = new Table();

            DragManager drags = new DragManager();

            // Slot 0 sits alone on the first row and gets only a drag handler; slots 1 to 4 share
            // a second row spanning two columns with uniform cells and get swap and drag handlers.
            FieldSlot fld = new FieldSlot("fav_win_bg_fld0", mycontext.hud, panel, 0);

            fields.add(fld).top().left().minWidth(fld.getWidth()).minHeight(fld.getHeight()).padTop(fld.getY()).padLeft(fld.getX());

            fld.addListener(new FieldClickListener(this, 0));
            drags.add(new SlotDragHandler(this, fld));

            fields.row();

            Table row = new Table();
            row.defaults().uniform();

            fields.add(row).colspan(2).expand().fillX();

            // i runs from 1 to 4, giving styles fav_win_bg_fld1 to fav_win_bg_fld4 and slot
            // indexes 1 to 4, each cell padded by its slot's own x and y.
            for (int i = 1; i < 5; i++) {
                fld = new FieldSlot("fav_win_bg_fld" + i, mycontext.hud, panel, i);
                row.add(fld).expandY().top().minWidth(fld.getWidth()).minHeight(fld.getHeight()).padTop(fld.getY()).padLeft(fld.getX());
                fld.addListener(new FieldClickListener(this, i));
                drags.add(new SlotSwapHandler(this, fld));
                drags.add(new SlotDragHandler(this, fld));
            }

            // The tap target is callback's view, so callback has to be set before the first build;
            // a null callback throws a NullPointerException here.
            drags.add(new FieldTapHandler(this, callback.getView()));

            fields.setFillParent(true);
            frame.add(fields);

            FramedTable decorFrame = new FramedTable();

            Image decorRight = mycontext.hud.createImage("fav_win_decor_right", mycontext.theme);
            Image decorLeft = mycontext.hud.createImage("fav_win_decor_left", mycontext.theme);

            // The same value sizes the decor frame's cell below.
            decorOffset = decorRight.getHeight();

            content.row();
            // The decor row is as tall as the right decor image, with the left and right images
            // placed side by side inside it.
            content.add(decorFrame).top().minHeight(decorRight.getHeight()).expandX().fillX();

            Table strip = new Table();
            strip.add(decorLeft).top().left().minWidth(decorLeft.getWidth()).minHeight(decorLeft.getHeight());
            strip.add(decorRight).top().left().minWidth(decorRight.getWidth()).minHeight(decorRight.getHeight());
            strip.setFillParent(true);
            decorFrame.add(strip);

            strip = new Table();
            strip.setFillParent(true);

            // The fav button comes from the style found by the fav_but_ prefix, and its own x and
            // y become its cell padding.
            Table button = mycontext.hud.createButton(mycontext.hud.findStyle("fav_but_"), mycontext.theme, mycontext.theme);
            strip.add(button).left().top().minWidth(button.getWidth()).minHeight(button.getHeight()).padLeft(button.getX()).padTop(button.getY());
            button.setVisible(true);
            addGroupButton(button);

            button = mycontext.hud.createButton(mycontext.hud.findStyle("auto_but_"), mycontext.theme, mycontext.theme);
            // The auto button's cell expands, taking the rest of the strip's width while the
            // button stays aligned left.
            strip.add(button).expand().left().top().minWidth(button.getWidth()).minHeight(button.getHeight()).padLeft(button.getX()).padTop(button.getY());
            button.setVisible(true);
            clickGroup.addButton(2, button, new AutoButtonListener(this));

            strip.row();
            decorFrame.add(strip);
        }
    }
}
