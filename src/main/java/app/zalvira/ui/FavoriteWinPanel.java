/*
 * Panel type that only passes its panel id on to BasePanel.
 */
package app.zalvira.ui;

import northern.captain.seabattle.panel.BasePanel;

public final class FavoriteWinPanel extends BasePanel {
    public FavoriteWinPanel(String panelId) {
        super(panelId);
    }
}
