package northern.captain.seabattle.gui.widgets;

import com.badlogic.gdx.g.a.b.u;

/**
 * A button showing the value picked as its picture (its background), changed with each click.
 */
public class SelectorButton extends u {
}
