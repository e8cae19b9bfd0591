/*
 * Declares the prepare step a main menu button runs before its click. Subclasses supply onPrepare
 * and override ClickListener's clicked.
 */
package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A main menu button's listener: onPrepare comes first and tells whether the click goes through
 * (then the menu's group ends its input); clicked(event, x, y) is the click.
 */
public abstract class MenuButtonListener extends ClickListener {
    public abstract boolean onPrepare();
}
