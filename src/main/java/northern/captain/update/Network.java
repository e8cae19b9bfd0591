/*
 * Exposes the shared client's socket as the session: null until the first send connects, and null
 * again after a failed write or a closed stream.
 */
package northern.captain.update;

import java.net.Socket;

/**
 * The game server as the game sees it: its session is the open connection.
 */
public final class Network {
    private static final Network instance = new Network();

    public static Network getInstance() {
        return instance;
    }

    /** The open connection to the game server, null while there is none. */
    public Socket getSession() {
        return NetManager.getInstance().getClient().getSocket();
    }
}
