/*
 * Binds the settings dialog's vibration check button to Settings: isOn reads the vibration flag,
 * setOn toggles it only when it differs, and onToggled refreshes the dialog.
 */
package app.battle.ui;

import northern.captain.seabattle.Settings;
import northern.captain.seabattle.dialog.ToggleListener;

final class VibroToggleListener implements ToggleListener {
    final SettingsDialog settingsDialog;
    final Settings settings;

    VibroToggleListener(SettingsDialog settingsdialog, Settings impv) {
        settingsDialog = settingsdialog;
        settings = impv;
    }

    @Override
    public final boolean isOn() {
        return settings.isVibroOn();
    }

    @Override
    public final void setOn(boolean bool) {
        // Comparing first makes setOn idempotent, since Settings only offers a toggle.
        if (settings.isVibroOn() != bool) {
            settings.toggleVibro();
        }
    }

    @Override
    public final void onToggled() {
        settingsDialog.refresh();
    }
}
