package northern.captain.update;

import com.badlogic.gdx.g.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of buttons of a screen; release takes them all out of it.
 */
public class Resources {
    protected final List<b_2> buttons = new ArrayList<>();

    public void release() {
        buttons.clear();
    }
}
