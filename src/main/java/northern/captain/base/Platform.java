/*
 * Gives device access through one shared object: services passes on Services.instance, and
 * checkNetwork asks Android's ConnectivityManager for the active network and turns the answer into
 * null or a localized message.
 */
package northern.captain.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.update.Services;

/**
 * The device the game runs on: its services and its network.
 */
public final class Platform {
    private static final Platform instance = new Platform();

    public static Platform get() {
        return instance;
    }

    public Services services() {
        return Services.instance();
    }

    /** Null while the device is online, else the message telling the user it is not. */
    public String checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) AppState.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network at all (info null) counts as offline, the same as a network that is
        // not connected.
        return info != null && info.isConnected() ? null : SkinCache.instance.localize("errNoNetwork");
    }
}
