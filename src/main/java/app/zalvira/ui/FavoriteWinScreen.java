package app.zalvira.ui;

import com.badlogic.gdx.g.a.b.t;
import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.g.a.l;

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

/**
 * Favorites window screen. The widget tree is built only while attached is false; later build
 * calls just refresh game.
 */
public final class FavoriteWinScreen extends FavoriteWindow {
    public FavoriteWinScreen(String panelId) {
        super(panelId);
    }

    @Override
    protected final void addGroupButton(u button) {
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
            this.root = new u();
            root.T();

            content = new u();

            root.e(content).j().f().g();

            this.mycontext = mycontext;

            this.panel = g.getPanels().find(panelId);
            this.panel.clear();
            panel.bind(mycontext);

            clickGroup = new Resources();
            clickGroup.reset();
            clickGroup.setOpenEffect(new SlideEffect());
            clickGroup.setCloseEffect(new FadeEffect());
            clickGroup.setIdleEffect(new ScaleEffect());

            t group = new t();
            u bg = mycontext.hud.createPanel("bg_fav_win", SkinCache.current.getStyle());

            group.c(bg.l(), bg.m());

            content.e(group).a(bg.l()).b(bg.m()).f().g().i(bg.j());
            bg.T();
            group.e(bg);
            bg.a(l.enabled);
            bg.a(new BackClickListener(this));
            lineOffset = bg.k();
            u fields = new u();

            DragManager stack = new DragManager();

            // Slot 0 gets only a drag handler. Slots 1 to 4 get both a swap and a drag handler.
            FieldSlot fld = new FieldSlot("fav_win_bg_fld0", mycontext.hud, panel, 0);

            fields.e(fld).f().g().a(fld.l()).b(fld.m()).h(fld.k()).i(fld.j());

            fld.a(new FieldClickListener(this, 0));
            stack.add(new SlotDragHandler(this, fld));

            fields.J();

            u row = new u();
            row.K().n();

            fields.e(row).b(Integer.valueOf(2)).j().c();

            // Indices 1 to 4 give ids "fav_win_bg_fld1" to "fav_win_bg_fld4", making five slots
            // with slot 0.
            for (int i = 1; i < 5; i++) {
                fld = new FieldSlot("fav_win_bg_fld" + i, mycontext.hud, panel, i);
                row.e(fld).l().f().a(fld.l()).b(fld.m()).h(fld.k()).i(fld.j());
                fld.a(new FieldClickListener(this, i));
                stack.add(new SlotSwapHandler(this, fld));
                stack.add(new SlotDragHandler(this, fld));
            }

            // Unlike the button listeners, this dereferences callback without a null check, so
            // callback must be set before build.
            stack.add(new FieldTapHandler(this, callback.getView()));

            fields.T();
            group.e(fields);

            t label = new t();

            com.badlogic.gdx.g.a.b.e contentItemB = mycontext.hud.createImage("fav_win_decor_right", mycontext.theme);
            com.badlogic.gdx.g.a.b.e contentItemA = mycontext.hud.createImage("fav_win_decor_left", mycontext.theme);

            // The same value sizes the label cell below.
            decorOffset = contentItemB.m();

            content.J();
            content.e(label).f().b(contentItemB.m()).k().c();

            u _row = new u();
            _row.e(contentItemA).f().g().a(contentItemA.l()).b(contentItemA.m());
            _row.e(contentItemB).f().g().a(contentItemB.l()).b(contentItemB.m());
            _row.T();
            label.e(_row);

            _row = new u();
            _row.T();

            u button = mycontext.hud.createButton(mycontext.hud.findStyle("fav_but_"), mycontext.theme, mycontext.theme);
            _row.e(button).g().f().a(button.l()).b(button.m()).i(button.j()).h(button.k());
            button.a(true);
            addGroupButton(button);

            button = mycontext.hud.createButton(mycontext.hud.findStyle("auto_but_"), mycontext.theme, mycontext.theme);
            _row.e(button).j().g().f().a(button.l()).b(button.m()).i(button.j()).h(button.k());
            button.a(true);
            // Registered directly with group id 2, not through addGroupButton.
            clickGroup.addButton(2, button, new AutoButtonListener(this));

            _row.J();
            label.e(_row);
        }
    }
}
