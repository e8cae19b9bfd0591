/*
 * Single shared factory, created with the class, that wraps the given action in a new WaitDialog
 * on each call.
 */
package northern.captain.update;

/**
 * Makes the wait dialogs of the setup and battle screens.
 */
public class DialogFactory {
    private static final DialogFactory instance = new DialogFactory();

    public static DialogFactory get() {
        return instance;
    }

    /** A dialog running action when it is tapped away, or staying until hidden without one. */
    public WaitDialog create(Runnable action) {
        return new WaitDialog(action);
    }
}
