/*
 * Wraps MessageDialog so its text can be swapped while it shows; a null overlay marks a box that
 * is not shown.
 */
package northern.captain.base;

import northern.captain.update.MessageDialog;

/**
 * A message box whose text changes while it shows: setText shows it with the text (a
 * localization key or plain text), close and clear take it off. With a task it closes on a tap and
 * runs the task; without one it stays until closed.
 */
public class MessageBox extends MessageDialog {
    public MessageBox(Runnable onClosed) {
        super("", onClosed != null, onClosed);
    }

    public void setText(String text) {
        // Closing first keeps one box on screen when the text changes while it shows.
        close();
        message = text;
        show();
    }

    @Override
    public void close() {
        // With no overlay, a second close or a close before any show does nothing.
        if (overlay != null) {
            super.close();
            overlay = null;
        }
    }

    public void clear() {
        close();
    }
}
