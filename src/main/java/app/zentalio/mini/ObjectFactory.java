/*
 * Overrides BaseFactory so that each widget is built from a class name. Each method wraps the name
 * in one concrete type, and several return app.zalvira.ui subclasses under a base-type signature.
 * Only newIcon depends on runtime state.
 */
package app.zentalio.mini;

import app.zalvira.ui.ChatDialog;
import app.zalvira.ui.ConfirmDialog;
import app.zalvira.ui.FavoriteWinScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.hud.Badge;
import northern.captain.seabattle.hud.BaseFactory;
import northern.captain.seabattle.hud.Box;
import northern.captain.seabattle.hud.FavoriteWindow;
import northern.captain.seabattle.hud.Icon;
import northern.captain.seabattle.hud.Marker;
import northern.captain.seabattle.hud.SimpleIcon;
import northern.captain.seabattle.hud.Track;
import northern.captain.seabattle.hud.WebcomWindow;
import northern.captain.seabattle.hud.WeaponWindow;

public final class ObjectFactory extends BaseFactory {

    public ObjectFactory() {}

    @Override
    public final Track newTrack(String className) { return new ConfirmDialog(className); }

    @Override
    public final Badge newBadge(String className) { return new Badge(className); }

    @Override
    public final Marker newMarker(String className) { return new ChatDialog(className); }

    @Override
    public final FavoriteWindow newLabel(String className) {
        return new FavoriteWinScreen(className); }

    @Override
    public final WeaponWindow newButton(String className) {
        return new WeaponWindow(className); }

    @Override
    public final Icon newIcon(String className) {
      // Reads the settings mode on every call: mode 0 yields a SimpleIcon and any other mode a
      // plain Icon, so icons built before and after a mode change can differ.
      return Game.getInstance().getServices().settings.getMode() == 0 ? new SimpleIcon(className) : new Icon(className);}

    @Override
    public final WebcomWindow newSprite(String className) { return new WebcomWindow(className); }

    @Override
    public final Box newBox(String className) { return new Box(className);}
}
