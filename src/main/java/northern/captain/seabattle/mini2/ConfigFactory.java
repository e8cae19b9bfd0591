/*
 * Supplies the configuration screen for ConfigProvider. Each createScreen call builds a new
 * AiLevelScreen, and the activity registers this factory in onCreate through
 * ConfigProvider.setProvider.
 */
package northern.captain.seabattle.mini2;

import app.zentalio.mini.dialog.AiLevelScreen;

import northern.captain.seabattle.config.ConfigProvider;
import northern.captain.seabattle.config.ConfigScreen;

final class ConfigFactory extends ConfigProvider {

    ConfigFactory(
            final ZentalioNCMini activity
    ) {
        this.activity =
                activity;
    }

    @Override
    public final ConfigScreen createScreen() {
        return new AiLevelScreen();
    }

    private final ZentalioNCMini activity;

}
