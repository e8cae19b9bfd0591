/*
 * Action panel whose action opens it while available is true and otherwise shows the noChat
 * feature notice.
 */
package app.zalvira.ui;

import app.zentalio.mini.dialog.AeFeatureDialog;

import northern.captain.seabattle.panel.ActionPanel;

public final class ChatDialog extends ActionPanel {
    public ChatDialog(String panelId) {
        super(panelId);
    }

    @Override
    protected final void onAction() {
        if (available) open();
        else AeFeatureDialog.create("noChat");
    }
}
