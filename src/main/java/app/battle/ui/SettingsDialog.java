/*
 * Builds the settings dialog content. It loads a layout and the settings atlas, then creates a
 * version label and three check buttons for sound, vibration and server, each wired to a
 * ToggleListener over the shared Settings. The dialog is placed in a full-screen dimmed table that
 * is added to the stage. Only the layout is unloaded here; the atlas id is kept in the inherited
 * atlasId.
 */
package app.battle.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.Settings;
import northern.captain.seabattle.dialog.BaseDialog;
import northern.captain.seabattle.dialog.CheckButton;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.ui.common.Skins;
import northern.captain.seabattle.ui.widget.layout.Hud;
import northern.captain.seabattle.ui.widget.layout.LayoutLoader;
import northern.captain.seabattle.ui.widget.layout.LayoutManager;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * игровые настройки - галочки
 */
public final class SettingsDialog extends BaseDialog {
    @Override
    protected final void createContent() {
        LayoutLoader service =
                LayoutManager.getInstance();
        int layoutId = (service.loadLayout("setup_dlg"));
        atlasId = service.loadAtlas("settings-atlas/atlas");
        // Waits for both queued loads, so the get calls below return the loaded layout and atlas.
        service.finishLoading();
        TextureAtlas skinAtlas = Skins.current.getAtlas();
        Hud clientlayout =
                (Hud) service.get(layoutId);
        atlas =
                (TextureAtlas) service.get(atlasId);
        // The dialog frame is drawn from the current skin's atlas, while the check buttons use the
        // settings atlas.
        dialog = clientlayout.createDialog("dialog", skinAtlas);
        float spacing = GameEngine.display.scale(15.0F);
        Settings settings = Game.getInstance().getSettings();
        Label labelbutton = clientlayout.createLabel("vers");
        // The version label spans all three button columns and sits at the top right, padded by
        // its layout position.
        dialog.add(labelbutton).expandX().top().right().colspan(3).padRight
                (labelbutton.getX()).padTop(labelbutton.getY());
        labelbutton.setText(Game.getInstance().versionName);
        dialog.row();
        CheckButton soundButton = clientlayout.createCheckButton("sound", atlas);
        dialog.add(soundButton).expand().center().minWidth(soundButton.getWidth()).minHeight
                (soundButton.getHeight()).space(spacing);
        // Each toggle listener reads and writes Settings directly and refreshes this dialog after
        // a change.
        soundButton.setToggleListener(new SoundToggleListener
                                   (this, settings));
        CheckButton vibroButton = clientlayout.createCheckButton("vibro", atlas);
        dialog.add(vibroButton).expand().center().minWidth(vibroButton.getWidth()).minHeight
                (vibroButton.getHeight()).space(spacing);
        vibroButton.setToggleListener(new VibroToggleListener
                                     (this, settings));
        CheckButton serverButton = clientlayout.createCheckButton("server", atlas);
        dialog.add(serverButton).expand().center().minWidth(serverButton.getWidth()).minHeight
                (serverButton.getHeight()).space(spacing);
        serverButton.setToggleListener(new ServerToggleListener
                                     (this, settings));
        // The dialog is packed and laid out here because its height is read for the bottom padding
        // below.
        dialog.pack();
        dialog.validate();
        dialog.layout();
        dialog.invalidateHierarchy();
        // Transform lets actions scale or rotate the dialog; alpha 0 makes it start invisible.
        dialog.setTransform(true);
        dialog.getColor().a = 0.0F;
        // No later line reads the layout, so it is released at once, while the atlas stays loaded
        // for the buttons.
        service.unload(layoutId);
        root = new Table();
        // The dialog is bottom-aligned with top padding of display height minus dialog height
        // minus scale(width*75/320); for example, height 800, a 500-high dialog and a scaled value
        // of 100 give a padTop of 200.
        root.setFillParent(true);
        (root.add(dialog).center().bottom()).padTop
                (GameEngine.display.height - dialog.getHeight()
                         - GameEngine.display.scale(GameEngine.display.width * 75 / 320));
        // Because root fills its parent, the semidark region covers the whole screen behind the
        // dialog.
        root.setBackground(new TextureRegionDrawable(Skins.current.getAtlas().findRegion
                ("semidark")));
        // Added straight to the stage and validated so that its size is computed at once.
        GameEngine.display.stage.addActor(root);
        root.validate();
    }
}
