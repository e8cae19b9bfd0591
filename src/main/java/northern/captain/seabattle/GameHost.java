/*
 * Host contract that listens to both field and link events and gives access to the lifecycle, task
 * posting, state and options.
 */
package northern.captain.seabattle;

import northern.captain.seabattle.field.FieldListener;
import northern.captain.seabattle.link.LinkListener;

public interface GameHost extends FieldListener, LinkListener {
    void start();
    void post(Runnable task);
    void finish();
    GameState getState();
    void refresh();
    void close();
    Options getOptions();
}
