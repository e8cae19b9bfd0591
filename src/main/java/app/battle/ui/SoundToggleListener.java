/*
 * Binds the settings dialog's sound check button to Settings: isOn reads the sound flag, setOn
 * toggles it only when it differs, and onToggled refreshes the dialog.
 */
package app.battle.ui;

import northern.captain.seabattle.Settings;
import northern.captain.seabattle.dialog.ToggleListener;

final class SoundToggleListener implements ToggleListener {
    final SettingsDialog settingsDialog;
    final Settings settings;

    SoundToggleListener(SettingsDialog settingsdialog, Settings impv) {
        settingsDialog = settingsdialog;
        settings = impv;
    }

    @Override
    public final boolean isOn() {
        return settings.isSoundOn();
    }

    @Override
    public final void setOn(boolean bool) {
        // Comparing first makes setOn idempotent, since Settings only offers a toggle.
        if (settings.isSoundOn() != bool) {
            settings.toggleSound();
        }
    }

    @Override
    public final void onToggled() {
        settingsDialog.refresh();
    }
}
