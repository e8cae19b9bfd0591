/*
 * Eager singleton that owns one PlatformView and asks Platform for the network check on every call
 * to getUnavailableMessage.
 */
package northern.captain.update;

import northern.captain.base.Platform;

/**
 * The platform as the main menu reaches it: the game's view, and whether the web game can be played.
 */
public final class PlatformServices {
    private static final PlatformServices instance = new PlatformServices();

    private final PlatformView view = new PlatformView();

    public static PlatformServices getInstance() {
        return instance;
    }

    public PlatformView getView() {
        return view;
    }

    /** Null while the web game can be played, else the message telling why not: the device is offline. */
    public String getUnavailableMessage() {
        // Nothing is cached here, so each call asks again.
        return Platform.get().checkNetwork();
    }
}
