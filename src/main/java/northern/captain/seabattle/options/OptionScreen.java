/*
 * A dialog for picking the computer's level. show builds a full-screen table with one touchable
 * row for each level from 1 to LEVELS, puts it on GameEngine.stage and registers as a back
 * handler. A tap runs setAiLevel and then startGame, whose default, launchGame, writes the level
 * into the game state, unregisters, removes the table and runs onClose. Back only unregisters and
 * removes it. Subclasses restyle rows or change the start through the protected hooks.
 */
package northern.captain.seabattle.options;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.dialog.LevelDialog;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.game.GameEngine;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import northern.captain.seabattle.config.ConfigScreen;
import northern.captain.update.BackHandler;

/**
 * Picks the computer's level for a new game: one row per level over a "semidark" backdrop; a tap
 * on a row picks its level and starts the game.
 */
public class OptionScreen extends LevelDialog implements ConfigScreen, BackHandler {
    /**
     * The number of rows show builds, one for each level from 1 up to this.
     */
    public static final int LEVELS = 3;

    protected Table root;
    /**
     * Stays 1 until a row is picked.
     */
    protected int level = 1;

    @Override
    public void show() {
        root = new Table();
        root.setFillParent(true);
        // The "semidark" region of the shared atlas lies behind every row.
        root.setBackground(new TextureRegionDrawable(SkinCache.instance.getAtlas().findRegion("semidark")));
        for (int i = 1; i <= LEVELS; i++) {
            Table row = new Table();
            // Each row is named with the same key that localizes its text, aiLevel followed by its
            // number.
            row.setName("aiLevel" + i);
            row.setTouchable(Touchable.enabled);
            Label label = new Label(SkinCache.instance.localize("aiLevel" + i), SkinCache.instance.getFont());
            // The label is 200 by 40 units, scaled to the display.
            label.setSize(GameEngine.display.scale(200.0F), GameEngine.display.scale(40.0F));
            row.add(label);
            // Each row gets its own Pick holding its 1-based level.
            row.addListener(new Pick(i));
            styleOption(i, row);
            root.add(row);
            root.row();
        }
        GameEngine.stage.addActor(root);
        // Validated once it is on the stage, so the layout is worked out right away.
        root.validate();
        // Registered last; onBack and launchGame both unregister it.
        Game.getInstance().addBackHandler(this);
    }

    /** The back key closes the dialog, no level taken. */
    @Override
    public void onBack() {
        Game.getInstance().removeBackHandler(this);
        root.remove();
    }

    /** Styles the row of a level; rows start fully shown. */
    protected void styleOption(int index, Table row) {
        // Alpha 1, so every row starts fully shown unless a subclass changes it.
        row.getColor().a = 1.0F;
    }

    protected void setAiLevel(int level) {
        this.level = level;
    }

    protected void startGame() {
        launchGame();
    }

    /** The new game takes the picked level, the screen goes and onClose runs. */
    protected final void launchGame() {
        // Difficulty keeps the 1-based pick and level the 0-based one: picking row 3 sets
        // difficulty 3 and level 2.
        Game.getInstance().getState().difficulty = level;
        Game.getInstance().getState().level = level - 1;
        // Unregistered before removal, so a back key after the pick no longer reaches this dialog.
        Game.getInstance().removeBackHandler(this);
        root.remove();
        // onClose is optional; when it is null the dialog just closes.
        if (onClose != null) {
            onClose.run();
        }
    }

    /**
     * Binds one row's level to the click, so no lookup is needed when it fires.
     */
    private final class Pick extends ClickListener {
        private final int index;

        Pick(int index) {
            this.index = index;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // The level is set before startGame, so an override of startGame already sees it.
            setAiLevel(index);
            startGame();
        }
    }
}
