package northern.captain.seabattle.panel;

import com.badlogic.gdx.g.a.b_2;

/**
 * The owner of a placement panel: its buttons report here, and getView is the board the panel's
 * slots are dropped on.
 */
public interface FieldPanelCallback {
    void onAutoClicked();

    void onFavClicked();

    b_2 getView();
}
