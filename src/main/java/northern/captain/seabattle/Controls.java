/*
 * Persistable component whose panel is shown, hidden, updated, reset and has entries enabled by
 * id.
 */
package northern.captain.seabattle;

import northern.captain.update.Component;
import northern.captain.update.Persistable;

public interface Controls extends Component, Persistable {
    void show();
    void setEnabled(int id, boolean enabled);
    void hide();
    void update();
    void reset();
}
