/*
 * The callbacks for a server request. RemoteService calls onError for an "error" reply and
 * onLoaded(true) for a reply it takes, and it asks isPersistent whether to keep the listener
 * afterwards.
 */
package northern.captain.seabattle.online;

import northern.captain.seabattle.online.data.EventInfo;
import northern.captain.seabattle.online.data.RemoteEvent;

/**
 * Told how a request to the server goes.
 */
public interface RemoteListener {
  void onConnected();

  void onProgress(String detail);

  void onLoaded(boolean success);

  void onError(Exception ex, String msg);

  void onEvent(RemoteEvent msg, EventInfo detail);

  void onEventText(RemoteEvent msg, String detail);

  /** False drops the listener once its request is done. */
  boolean isPersistent();
}
