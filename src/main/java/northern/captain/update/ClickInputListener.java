package northern.captain.update;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Forwards press and release to Resources with the event's listener actor. The press handler always
 * returns true.
 */
final class ClickInputListener extends InputListener {
    final Resources resources;

    ClickInputListener(Resources resources) {
        super();
        this.resources = resources;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.resources.onPress(event.getListenerActor());
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.resources.onRelease(event.getListenerActor(), x, y);
    }
}
