/*
 * Binds the settings dialog's server check button to Settings: isOn reads the server flag, setOn
 * toggles it only when it differs, and onToggled refreshes the dialog.
 */
package app.battle.ui;

import northern.captain.seabattle.Settings;
import northern.captain.seabattle.dialog.ToggleListener;

final class ServerToggleListener implements ToggleListener {
    final SettingsDialog settingsDialog;
    final Settings settings;

    ServerToggleListener
            (SettingsDialog settingsdialog, Settings impv) {
        settingsDialog = settingsdialog;
        settings = impv;
    }

    @Override
    public final boolean isOn() {
        return settings.isServerOn();
    }

    @Override
    public final void setOn
            (boolean bool) {
        // Comparing first makes setOn idempotent, since Settings only offers a toggle.
        if (settings.isServerOn() != bool) {
            settings.toggleServer();
        }
    }

    @Override
    public final void onToggled() {
        settingsDialog.refresh();
    }
}
