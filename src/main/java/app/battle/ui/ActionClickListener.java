package app.battle.ui;

import com.badlogic.gdx.g.a.f;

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
    public final void a(f e, float x, float y) {
        // Runs the same cancelAction the dialog was created with.
        owner.cancelAction.run();
    }
}
