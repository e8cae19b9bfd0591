/*
 * A static slot for the config screen factory: provider stays null until setProvider runs, and
 * callers then get screens from createScreen.
 */
package northern.captain.seabattle.config;

/**
 * Makes the config screen; the app sets the provider in use at start.
 */
public abstract class ConfigProvider {
    public static ConfigProvider provider;

    public static void setProvider(ConfigProvider provider) {
        ConfigProvider.provider = provider;
    }

    public abstract ConfigScreen createScreen();
}
