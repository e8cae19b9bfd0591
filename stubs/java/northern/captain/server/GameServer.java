// Stand-in for the game's server: answers the network client's JSON lines on the loopback address.
package northern.captain.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each line the client sends, {"type", "data"}, gets its answer worked out from it: "umarker" marks
 * the user present ("tp" edit) or gone, unanswered (a "uok" moves the result screen on); "uanswer" to
 * a challenge pushed drops it, accepted with "uok" echoing the user, to another one an "error"; "connect"
 * opens a web game session ("wsession" with a new "sid" and the player's "name"); "hiscores" keeps the rows sent, the best
 * per player and match type, and answers all rows kept, best first; "bp" orders get "boia" acknowledging
 * each signed order; "ils" gets "ilsa" listing the items asked. challenge pushes a rival's challenge
 * to every user marked present; push sends any message to every client.
 */
public final class GameServer {
	public final List<JSONObject> received = new CopyOnWriteArrayList<>();
	private final ServerSocket socket;
	private final List<Socket> clients = new CopyOnWriteArrayList<>();
	private final List<Writer> writers = new CopyOnWriteArrayList<>();
	private final Map<Writer, JSONObject> present = new ConcurrentHashMap<>();
	private final Set<Long> challenges = ConcurrentHashMap.newKeySet();
	private final List<JSONObject> scores = new ArrayList<>();
	private final AtomicLong ids = new AtomicLong();

	private GameServer(int port) throws IOException {
		socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
		daemon(() -> {
			try {
				while (true) {
					Socket s = socket.accept();
					clients.add(s);
					daemon(() -> serve(s));
				}
			} catch (IOException e) {
			}
		});
	}

	/** Listens on the port (0: any free one). */
	public static GameServer start(int port) throws IOException {
		return new GameServer(port);
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	/** Stops listening and drops the clients. */
	public void stop() throws IOException {
		socket.close();
		for (Socket s : clients) {
			s.close();
		}
	}

	/** Pushes the rival's challenge with its sentence to every user present; gives its session id. */
	public long challenge(JSONObject rival, String text) throws JSONException {
		long usid = ids.incrementAndGet();
		challenges.add(usid);
		JSONObject push = new JSONObject().put("type", "uask").put("usid", usid).put("u", rival)
				.put("msg", new JSONObject().put("id", usid).put("t", text));
		for (Writer out : present.keySet()) {
			write(out, push);
		}
		return usid;
	}

	/** Sends the message to every client connected. */
	public void push(JSONObject message) {
		for (Writer out : writers) {
			write(out, message);
		}
	}

	private void serve(Socket s) {
		Writer out = null;
		try {
			out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
			writers.add(out);
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
			for (String line; (line = in.readLine()) != null; ) {
				JSONObject message = new JSONObject(line);
				received.add(message);
				JSONObject answer = answer(out, message.getString("type"), message.optJSONObject("data"));
				if (answer != null) {
					write(out, answer);
				}
			}
		} catch (IOException | JSONException e) {
		}
		if (out != null) {
			present.remove(out);
		}
	}

	private JSONObject answer(Writer out, String type, JSONObject data) throws JSONException {
		data = data == null ? new JSONObject() : data;
		JSONObject user = data.optJSONObject("u");
		switch (type) {
			case "umarker":
				if ("edit".equals(data.optString("tp")) && user != null) {
					present.put(out, user);
				} else {
					present.remove(out);
				}
				return null;
			case "uanswer":
				if (!challenges.remove(data.optLong("usid"))) {
					return new JSONObject().put("type", "error").put("msg", "No challenge " + data.optLong("usid"));
				}
				return data.optBoolean("ans") ? new JSONObject().put("type", "uok").put("u", user).put("usid", data.optLong("usid")) : null;
			case "connect":
				return new JSONObject().put("type", "wsession").put("sid", ids.incrementAndGet()).put("name", data.optString("name"));
			case "hiscores":
				return new JSONObject().put("type", "hiscores").put("rows", keep(data.optJSONArray("rows")));
			case "bp":
				JSONArray orders = data.optJSONArray("ors");
				JSONArray done = new JSONArray();
				for (int i = 0; orders != null && i < orders.length(); i++) {
					JSONObject order = orders.getJSONObject(i);
					if (!order.optString("ds").isEmpty() && !order.optString("dt").isEmpty()) {
						done.put(order.getString("dt"));
					}
				}
				int rc = done.length() > 0 && done.length() == orders.length() ? 0 : 1;
				return new JSONObject().put("type", "boia").put("rc", rc).put("ni", done).put("u", user);
			case "ils":
				JSONArray items = new JSONArray();
				JSONArray asked = data.optJSONArray("its");
				for (int i = 0; asked != null && i < asked.length(); i++) {
					items.put(new JSONObject().put("n", asked.getString(i)).put("c", 1));
				}
				return new JSONObject().put("type", "ilsa").put("its", items);
			default:
				return null;
		}
	}

	private synchronized JSONArray keep(JSONArray rows) throws JSONException {
		for (int i = 0; rows != null && i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			JSONObject old = null;
			for (JSONObject kept : scores) {
				if (kept.optString("name").equals(row.optString("name")) && kept.optInt("tp") == row.optInt("tp")) {
					old = kept;
				}
			}
			if (old == null || old.optInt("pt") < row.optInt("pt")) {
				scores.remove(old);
				scores.add(row);
			}
		}
		scores.sort((a, b) -> b.optInt("pt") - a.optInt("pt"));
		return new JSONArray(scores);
	}

	private static void write(Writer out, JSONObject message) {
		synchronized (out) {
			try {
				out.write(message + "\n");
				out.flush();
			} catch (IOException e) {
			}
		}
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task, "game-server");
		thread.setDaemon(true);
		thread.start();
	}
}
