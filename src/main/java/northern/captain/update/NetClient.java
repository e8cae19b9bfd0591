/*
 * Sends JSON messages to the game server and hands out its replies. send queues each line on one
 * background thread, which opens the socket on first use and starts a reader thread for it. The
 * reader posts every line to the main looper, where receive offers it to the handlers. A failed
 * write closes the connection and feeds an "error" message through receive, and the next send
 * reconnects.
 */
package northern.captain.update;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.field.core.JsonHandler;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game server's client. Each message goes out as one JSON line {"type", "data"} over a socket to
 * the server the "server" setting names, "server2" with the second-server toggle on (host:port; this
 * machine by default). Each line the server
 * sends is handed, on the main looper, to the handlers in turn until one takes it, else to
 * ServerMessageHandler; an "error" nothing takes shows as a toast.
 */
public final class NetClient {
    public static final int DEFAULT_PORT = 7400;
    /**
     * Copy-on-write, so receive can iterate while handlers are being added. Iteration follows
     * insertion order, and a handler added twice is kept once.
     */
    private final CopyOnWriteArraySet<JsonHandler> handlers = new CopyOnWriteArraySet<>();
    /**
     * A single thread, so writes go out one at a time in the order they were sent; it is a daemon
     * thread, so it does not keep the process alive.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "net-send");
        thread.setDaemon(true);
        return thread;
    });
    private Socket socket;
    private Writer writer;

    /** The server's address, host:port: the "server2" setting's while the second-server toggle is on. */
    public static String getAddress() {
        SharedPreferences prefs = AppState.application.getSharedPreferences("settings", 0);
        // Read from preference file "settings"; the default is this machine's loopback host name
        // with port 7400.
        return prefs.getString(prefs.getBoolean("isSrv2", false) ? "server2" : "server", InetAddress.getLoopbackAddress().getHostName() + ":" + DEFAULT_PORT);
    }

    /** The open connection, null while there is none. */
    public synchronized Socket getSocket() {
        return socket;
    }

    public void addHandler(JsonHandler handler) {
        handlers.add(handler);
    }

    /** Sends the message; nothing goes out under a lockout. */
    public void send(String type, JSONObject data) {
        if (Lockout.isApplied()) {
            return;
        }
        try {
            String line = new JSONObject().put("type", type).put("data", data).toString();
            // The address is read on every send, but it is used only when no connection is open;
            // an open socket stays in use.
            String address = getAddress();
            sender.execute(() -> write(address, line));
        } catch (JSONException e) {
        }
    }

    /** Hands a message from the server on. */
    public void receive(JSONObject message) {
        for (JsonHandler handler : handlers) {
            // A handler returns null to take the message; anything else passes it on.
            if (handler.handle(message) == null) {
                return;
            }
        }
        if (!ServerMessageHandler.handleMessage(message) && "error".equals(message.optString("type"))) {
            Toast.show(1, message.optString("msg"), true);
        }
    }

    private synchronized void write(String address, String line) {
        try {
            if (socket == null) {
                // Splits at the last colon, so "host:7400" gives host "host" and port 7400; an
                // address with no colon throws and takes the error path.
                int colon = address.lastIndexOf(':');
                Socket s = new Socket(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
                writer = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                socket = s;
                Thread reader = new Thread(() -> read(s), "net-read");
                reader.setDaemon(true);
                reader.start();
            }
            // Each message is one line ending in a newline, flushed so it leaves at once.
            writer.write(line + "\n");
            writer.flush();
        } catch (IOException | RuntimeException e) {
            // The line that failed is not sent again.
            close(socket);
            // The failure reaches the user: a waiting request's listener, else a toast.
            new Handler(Looper.getMainLooper()).post(() -> receive(new JSONObject(Map.of("type", "error", "msg", "errNoNetwork"))));
        }
    }

    private void read(Socket s) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            // Reads until the server closes the stream; a line that is not valid JSON ends the
            // loop and the connection.
            for (String line; (line = in.readLine()) != null; ) {
                JSONObject message = new JSONObject(line);
                main.post(() -> receive(message));
            }
        } catch (IOException | JSONException e) {
        }
        close(s);
    }

    /** Drops the connection; the next message opens a new one. */
    private synchronized void close(Socket s) {
        // Only the connection that is still current is closed, so an old reader ending cannot drop
        // a newer socket.
        if (s != null && s == socket) {
            socket = null;
            try {
                s.close();
            } catch (IOException e) {
            }
        }
    }
}
