package app.battle.ui;

import com.badlogic.gdx.g.a.f;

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
    public final void a(f e, float x, float y) {
        // Only touches with x beyond half of miniGame.l() swipe. For example, l() 400 needs x >
        // 200.
        if(x> owner.miniGame.l()/2.0F)
            owner.onSwipe();
    }
}
