/*
 * Process-wide holder, created with the class, of the one NetClient that ScreenManager and Network
 * both use.
 */
package northern.captain.update;

/**
 * Holds the game server's client.
 */
public final class NetManager {
    private static final NetManager instance = new NetManager();
    private final NetClient client = new NetClient();

    public static NetManager getInstance() {
        return instance;
    }

    public NetClient getClient() {
        return client;
    }
}
