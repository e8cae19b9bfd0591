/*
 * Keeps one onClose callback for subclasses. A later setOnClose replaces the earlier one.
 */
package northern.captain.seabattle.dialog;

/**
 * A dialog picking the computer's level; onClose runs once a level is taken.
 */
public abstract class LevelDialog {
    protected Runnable onClose;

    public void setOnClose(Runnable onClose) {
        this.onClose = onClose;
    }

    public abstract void show();
}
