package northern.captain.seabattle.gui.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A button showing the value picked as its picture (its background), changed with each click.
 */
public class SelectorButton extends Table {
}
