/*
 * Offers one shared instance; favourites panels are cached by name, while field, stats and timer
 * panels are built new on every call and never kept.
 */
package northern.captain.seabattle.panel;

import java.util.HashMap;
import java.util.Map;

import northern.captain.seabattle.favorites.view.FavoritesPanel;

/**
 * The game's panels by name; a favourites panel is made on first use and kept.
 */
public class Panels {
    private static final Panels instance = new Panels();
    protected final Map<String, FavoritesPanel> favorites = new HashMap<>();

    public static Panels get() {
        return instance;
    }

    public FavoritesPanel openPanel(String name) {
        // The name is also the constructor's argument, so opening a name twice returns the same
        // panel.
        return this.favorites.computeIfAbsent(name, FavoritesPanel::new);
    }

    public FavoritesPanel find(String name) {
        // Creates the panel too when the name is new.
        return openPanel(name);
    }

    /** A new placement panel for the field of that name. */
    public FieldPanel createFieldPanel(String fieldName) {
        return new FieldPanel(fieldName);
    }

    public StatsPanel createStats(String name) {
        return new StatsPanel(name);
    }

    /** The turn timer, showing in the label of that name. */
    public InfoPanel createTimer(String name) {
        return new InfoPanel(name);
    }
}
