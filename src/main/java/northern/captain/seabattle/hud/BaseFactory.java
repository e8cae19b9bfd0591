/*
 * An abstract maker with one method per HUD window kind. Each takes the name the window is made
 * under and returns that kind, so an implementation picks the concrete class.
 */
package northern.captain.seabattle.hud;

/**
 * Makes the HUD's windows by kind, each under the name given.
 */
public abstract class BaseFactory {
    public abstract Track newTrack(String className);

    public abstract Badge newBadge(String className);

    public abstract Marker newMarker(String className);

    public abstract FavoriteWindow newLabel(String className);

    public abstract WeaponWindow newButton(String className);

    public abstract Icon newIcon(String className);

    public abstract WebcomWindow newSprite(String className);

    public abstract Box newBox(String className);
}
