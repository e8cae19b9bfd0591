/*
 * Option screen that lets only AI level 1 start a game; setAiLevel records the choice, and
 * startGame opens a feature dialog instead of launching for any other level.
 */
package app.zentalio.mini.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import northern.captain.seabattle.options.OptionScreen;

public final class AiLevelScreen extends OptionScreen {

    /**
     * Starts at 1, so startGame launches if setAiLevel is never called.
     */
    private int aiLevel = 1;

    @Override
    protected final void styleOption(int index, Table row) {
        super.styleOption(index, row);

        // Every row except index 1, the level that can be launched, gets 0.5 in row.getColor().a.
        if (index != 1) row.getColor().a = 0.5f;
    }

    @Override
    protected final void setAiLevel(int level) {
        super.setAiLevel(level);
        this.aiLevel = level;
    }

    @Override
    protected final void startGame() {
        if (this.aiLevel != 1)
            AeFeatureDialog.create("noAiLevel");
        else
            launchGame();
    }
}
