/*
 * Replaces InfoPanel's countdown text with both fields' scores, e.g. "7 : 5"; each tick while
 * active still calls refresh, which reads the game state again.
 */
package northern.captain.seabattle.panel;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;

/**
 * A panel showing the ships afloat of both fields, the player's first.
 */
public class StatsPanel extends InfoPanel {

    public StatsPanel(String panelId) {
        super(panelId);
    }

    @Override
    public void refresh() {
        GameState state = Game.getInstance().getState();
        label.setText(state.myField.getScore() + " : " + state.enemyField.getScore());
    }
}
