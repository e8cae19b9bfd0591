/*
 * Handles the retry button of the web-session dialog: it hides that dialog, sends engine command 5
 * with "self", clears the web session and marks the screen active, then makes the connecting
 * dialog the screen's dialog and shows it with the remRetryCon text.
 */
package app.battle.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import northern.captain.seabattle.field.event.Command;
import northern.captain.seabattle.ui.widget.Overlay;

final class RetryClickListener extends Overlay{
    final BattleScreen owner;

    RetryClickListener(BattleScreen owner){
        this.owner = owner;
    }

    @Override
    public final boolean isTouchable() {
        return true;
    }

    @Override
    public final void clicked(InputEvent e, float x, float y) {
        owner.dialog.hide();

        Command command = new Command(5, "self");
        owner.state.engine.send(command);

        owner.state.webSession = null;

        owner.activate();

        owner.dialog = owner.connectingDialog;
        owner.dialog.show();

        owner.dialog.setText("remRetryCon");
    }
}
