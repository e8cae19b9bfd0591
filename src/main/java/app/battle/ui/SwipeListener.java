package app.battle.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import northern.captain.seabattle.ui.widget.Overlay;

final class SwipeListener extends Overlay{
    final BattleScreen owner;

    SwipeListener(BattleScreen owner){
        this.owner = owner;

    }

    @Override
    public final boolean isTouchable() {
        return true;
    }

    @Override
    public final void clicked(InputEvent e, float x, float y) {
        // Only touches with x beyond half of miniGame.getWidth() swipe. For example, a width of 400
        // needs x > 200.
        if(x> owner.miniGame.getWidth()/2.0F)
            owner.onSwipe();
    }
}
