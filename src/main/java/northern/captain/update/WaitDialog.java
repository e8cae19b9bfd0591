package northern.captain.update;

import northern.captain.base.MessageBox;

/**
 * A message box the screens keep while they wait; hide takes it off.
 */
public class WaitDialog extends MessageBox {
    public WaitDialog(Runnable onClosed) {
        super(onClosed);
    }

    public void hide() {
        close();
    }
}
