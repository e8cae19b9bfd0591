package app.battle.ui;

import com.badlogic.gdx.graphics.g2d.z;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.Settings;
import northern.captain.seabattle.dialog.BaseDialog;
import northern.captain.seabattle.dialog.CheckButton;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.ui.common.Skins;
import northern.captain.seabattle.ui.widget.layout.Hud;
import northern.captain.seabattle.ui.widget.layout.LayoutLoader;
import northern.captain.seabattle.ui.widget.layout.LayoutManager;

/**
 * игровые настройки - галочки
 */
public final class SettingsDialog extends BaseDialog {
    /**
     * Builds the settings dialog: a version label and the sound, vibration and server check
     * buttons, placed over the skin's semidark backdrop.
     */
    @Override
    protected final void createContent() {
        LayoutLoader service =
                LayoutManager.getInstance();
        int layoutId = (service.loadLayout("setup_dlg"));
        // The atlas id is kept in a field, so the atlas outlives this method. The layout is
        // unloaded once the widgets are built.
        atlasId = service.loadAtlas("settings-atlas/atlas");
        // Loading must finish before either get call below.
        service.finishLoading();
        z skinAtlas = Skins.current.getAtlas();
        Hud clientlayout =
                (Hud) service.get(layoutId);
        atlas =
                (z) service.get(atlasId);
        // The dialog frame uses the shared skin atlas, while the check buttons use the settings
        // atlas.
        dialog = clientlayout.createDialog("dialog", skinAtlas);
        // Spacing of 15 units between check buttons, scaled to the display.
        float spacing = GameEngine.display.scale(15.0F);
        Settings settings = Game.getInstance().getSettings();
        com.badlogic.gdx.g.a.b.f labelbutton = clientlayout.createLabel("vers");
        dialog.e(labelbutton).k().f().i().b(Integer.valueOf(3)).k
                (labelbutton.j()).h(labelbutton.k());
        labelbutton.a(Game.getInstance().versionName);
        dialog.J();
        CheckButton soundButton = clientlayout.createCheckButton("sound", atlas);
        dialog.e(soundButton).j().e().a(soundButton.l()).b
                (soundButton.m()).g(spacing);
        soundButton.setToggleListener(new SoundToggleListener
                                   (this, settings));
        CheckButton vibroButton = clientlayout.createCheckButton("vibro", atlas);
        dialog.e(vibroButton).j().e().a(vibroButton.l()).b
                (vibroButton.m()).g(spacing);
        vibroButton.setToggleListener(new VibroToggleListener
                                     (this, settings));
        CheckButton serverButton = clientlayout.createCheckButton("server", atlas);
        dialog.e(serverButton).j().e().a(serverButton.l()).b
                (serverButton.m()).g(spacing);
        serverButton.setToggleListener(new ServerToggleListener
                                     (this, settings));
        dialog.U();
        dialog.S();
        dialog.M();
        dialog.V();
        dialog.c(true);
        dialog.u().s = 0.0F;
        service.unload(layoutId);
        root = new com.badlogic.gdx.g.a.b.u();
        // The offset is the display height minus the dialog height minus the scaled value of
        // 75/320 of the width. For example, with width 720, 75 * 720 / 320 = 168 before scaling.
        root.T();
        (root.e(dialog).e().h()).h
                (GameEngine.display.height - dialog.m()
                         - GameEngine.display.scale(GameEngine.display.width * 75 / 320));
        root.a(new com.badlogic.gdx.g.a.c.r(Skins.current.getAtlas().a
                ("semidark")));
        GameEngine.display.stage.a(root);
        root.S();
    }
}
