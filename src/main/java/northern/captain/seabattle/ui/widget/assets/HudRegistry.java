/*
 * Keeps one Hud per skin id in a map on a single shared instance. get creates a skin's Hud the
 * first time its id is asked for and returns that same Hud afterwards.
 */
package northern.captain.seabattle.ui.widget.assets;

import java.util.HashMap;
import java.util.Map;

/**
 * The huds of the skins, made on first use and kept.
 */
public class HudRegistry {
    private static final HudRegistry instance = new HudRegistry();
    protected final Map<Integer, Hud> huds = new HashMap<>();

    public static HudRegistry getInstance() {
        return instance;
    }

    public northern.captain.seabattle.engine.ui.widgets.Hud get(int skinId) {
        return huds.computeIfAbsent(skinId, id -> new Hud());
    }
}
