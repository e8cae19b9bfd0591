/*
 * Touchable overlay used as the cancel button of the web-session dialog; a click runs the owning
 * BattleScreen's cancelAction, the same action that dialog was created with.
 */
package app.battle.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import northern.captain.seabattle.ui.widget.Overlay;

final class ActionClickListener extends Overlay{
    final BattleScreen owner;

    ActionClickListener(BattleScreen owner){
        this.owner = owner;
    }

    @Override
    public final boolean isTouchable() {
        return true;
    }

    @Override
    public final void clicked(InputEvent e, float x, float y) {
        owner.cancelAction.run();
    }
}
