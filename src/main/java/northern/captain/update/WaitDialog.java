/*
 * A MessageBox that can carry extra buttons. setButtons stores two pairs of text key and listener,
 * replacing any earlier pairs. The overridden show first lets the superclass build the box, then
 * appends one localized Label per stored pair as a new row of the box's table. hide only forwards
 * to close.
 */
package northern.captain.update;

import northern.captain.base.MessageBox;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.ui.widgets.Overlay;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import java.util.ArrayList;
import java.util.List;

/**
 * A message box the screens keep while they wait; hide takes it off.
 */
public class WaitDialog extends MessageBox {
    public WaitDialog(Runnable onClosed) {
        super(onClosed);
    }

    public void hide() {
        close();
    }

    /**
     * Each entry is {text key, Overlay listener}; show reads the two back by index and casts them.
     */
    private final List<Object[]> buttons = new ArrayList<>();

    /** Two buttons, each a text key and its click, under the message from the next show. */
    public void setButtons(String first, Overlay firstClick, String second, Overlay secondClick) {
        buttons.clear();
        buttons.add(new Object[] {first, firstClick});
        buttons.add(new Object[] {second, secondClick});
    }

    @Override
    public void show() {
        super.show();
        // Relies on super.show() having made the box table the overlay's first child, so this cast
        // must come after that call.
        Table box = (Table) overlay.getChildren().get(0);
        for (Object[] button : buttons) {
            Label label = new Label(SkinCache.instance.localize((String) button[0]), SkinCache.instance.getFont());
            label.setName((String) button[0]);
            label.setSize(GameEngine.display.scale(100.0F), GameEngine.display.scale(40.0F));
            label.addListener((Overlay) button[1]);
            box.row();
            box.add(label);
        }
    }
}
