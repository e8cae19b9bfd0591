/*
 * A checked exception carrying the server's message; RemoteService builds it from an error reply's
 * msg.
 */
package northern.captain.seabattle.online;

/**
 * The server refused a request; the message tells the user why.
 */
public class ServerException extends Exception {
  public ServerException(String message) {
    super(message);
  }
}
