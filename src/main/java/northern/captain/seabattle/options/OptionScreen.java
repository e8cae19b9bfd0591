package northern.captain.seabattle.options;

import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.g.a.c.g;
import com.badlogic.gdx.g.a.c.r;
import com.badlogic.gdx.g.a.l;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.dialog.LevelDialog;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.game.GameEngine;

/**
 * Picks the computer's level for a new game: one row per level over a "semidark" backdrop; a tap
 * on a row picks its level and starts the game.
 */
public class OptionScreen extends LevelDialog implements northern.captain.seabattle.config.ConfigScreen, northern.captain.update.BackHandler {
    public static final int LEVELS = 3;

    protected u root;
    protected int level = 1;

    @Override
    public void show() {
        root = new u();
        root.T();
        root.a(new r(SkinCache.instance.getAtlas().a("semidark")));
        for (int i = 1; i <= LEVELS; i++) {
            u row = new u();
            row.setName("aiLevel" + i);
            row.a(l.enabled);
            f label = new f(SkinCache.instance.localize("aiLevel" + i), SkinCache.instance.getFont());
            label.c(GameEngine.display.scale(200.0F), GameEngine.display.scale(40.0F));
            row.e(label);
            row.a(new Pick(i));
            styleOption(i, row);
            root.e(row);
            root.J();
        }
        GameEngine.stage.a(root);
        root.S();
        Game.getInstance().addBackHandler(this);
    }

    /** The back key closes the dialog, no level taken. */
    @Override
    public void onBack() {
        Game.getInstance().removeBackHandler(this);
        root.a();
    }

    /** Styles the row of a level; rows start fully shown. */
    protected void styleOption(int index, u row) {
        row.u().s = 1.0F;
    }

    protected void setAiLevel(int level) {
        this.level = level;
    }

    protected void startGame() {
        launchGame();
    }

    /** The new game takes the picked level, the screen goes and onClose runs. */
    protected final void launchGame() {
        Game.getInstance().getState().difficulty = level;
        Game.getInstance().getState().level = level - 1;
        Game.getInstance().removeBackHandler(this);
        root.a();
        if (onClose != null) {
            onClose.run();
        }
    }

    private final class Pick extends g {
        private final int index;

        Pick(int index) {
            this.index = index;
        }

        @Override
        public void a(com.badlogic.gdx.g.a.f event, float x, float y) {
            setAiLevel(index);
            startGame();
        }
    }
}
