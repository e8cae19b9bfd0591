/*
 * One server request channel with one listener. The constructor hooks handle into the network
 * client, send forwards a request under its "type", and handle decides whether a reply belongs
 * here. Subclasses take their replies by overriding onReply.
 */
package northern.captain.seabattle.online;

import northern.captain.update.NetManager;
import org.json.JSONObject;

/**
 * A request to the server, sent through the network client; its listener hears how it goes. A
 * reply handed to handle ends it: an "error" reply fails it, one the service takes loads it.
 */
public class RemoteService {
  protected RemoteListener listener;

  /** The network client hands the server's replies to handle. */
  public RemoteService() {
    // The handler returns null for a reply this service took, and the reply itself otherwise.
    NetManager.getInstance().getClient().addHandler(json -> handle(json) ? null : json);
  }

  public void setListener(RemoteListener listener) {
    this.listener = listener;
  }

  protected void send(JSONObject request) {
    NetManager.getInstance().getClient().send(request.optString("type"), request);
  }

  /** True when the reply was this service's; a listener that is not persistent is then dropped. */
  public boolean handle(JSONObject reply) {
    RemoteListener told = listener;
    boolean error = "error".equals(reply.optString("type"));
    // With no listener nothing is taken. Any "error" reply is taken without asking onReply, while
    // any other reply counts only when onReply takes it.
    if (told == null || !error && !onReply(reply)) {
      return false;
    }
    // The listener is dropped before it is told, so a listener set inside the callback is kept.
    if (!told.isPersistent()) {
      listener = null;
    }
    if (error) {
      // The server's msg becomes both the exception's message and the text passed alongside it.
      told.onError(new ServerException(reply.optString("msg")), reply.optString("msg"));
    } else {
      told.onLoaded(true);
    }
    return true;
  }

  /** Takes the reply when it answers this service's request. */
  protected boolean onReply(JSONObject reply) {
    // By default nothing is taken, so only error replies reach the listener unless a subclass
    // overrides this.
    return false;
  }
}
