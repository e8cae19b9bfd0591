/*
 * Holds one shared Config of HUD animation timings, reached through getInstance().getConfig(); its
 * fields are public and mutable, so a change is seen by every reader.
 */
package northern.captain.core;

/**
 * The app's own settings for the HUD.
 */
public class AppContext {
    private static final AppContext instance = new AppContext();
    private final Config config = new Config();

    public static AppContext getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /** Seconds each frame of the three webcom waves is shown; they differ so the waves run out of step. */
    public static class Config {
        public float animationRate1 = 0.3F;
        public float animationRate2 = 0.4F;
        public float animationRate3 = 0.5F;
    }
}
