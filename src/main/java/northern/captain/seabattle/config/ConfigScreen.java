/*
 * A config screen that the provider makes and the caller shows.
 */
package northern.captain.seabattle.config;

/**
 * A screen where the player picks how the next game is played.
 */
public interface ConfigScreen {
    void show();
}
