package northern.captain.update;

/**
 * Forwards press and release to Resources with the event's e() value. The press handler always
 * returns true.
 */
final class ClickInputListener extends com.badlogic.gdx.g.a.h {
    final Resources resources;

    ClickInputListener(Resources resources) {
        super();
        this.resources = resources;
    }

    @Override
    public final boolean a(com.badlogic.gdx.g.a.f event, float x, float y, int pointer, int button) {
        this.resources.onPress(event.e());
        return true;
    }

    @Override
    public final void b(com.badlogic.gdx.g.a.f event, float x, float y, int pointer, int button) {
        this.resources.onRelease(event.e(), x, y);
    }
}
