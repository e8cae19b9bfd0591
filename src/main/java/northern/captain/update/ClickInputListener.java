package northern.captain.update;

/**
 * Forwards press and release to Resources with the event's e() value. The press handler always
 * returns true.
 */
final class ClickInputListener extends com.badlogic.gdx.scenes.scene2d.InputListener {
    final Resources resources;

    ClickInputListener(Resources resources) {
        super();
        this.resources = resources;
    }

    @Override
    public final boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        this.resources.onPress(event.getListenerActor());
        return true;
    }

    @Override
    public final void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        this.resources.onRelease(event.getListenerActor(), x, y);
    }
}
