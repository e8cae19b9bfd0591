/*
 * One shared factory of message boxes: get returns the single instance, and each create builds a
 * new box around the given onClosed.
 */
package northern.captain.base;

/**
 * Makes the message boxes of the screens.
 */
public final class Dialogs {
    private static final Dialogs instance = new Dialogs();

    public static Dialogs get() {
        return instance;
    }

    /** A box that runs onClosed when the user taps it away. */
    public MessageBox create(Runnable onClosed) {
        return new MessageBox(onClosed);
    }
}
