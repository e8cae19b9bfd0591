/*
 * Checked exception for connection failures, carrying only a message.
 */
package northern.captain.seabattle.field;

/**
 * The connection to the server failed; the message tells the user why.
 */
public class NetworkException extends Exception {

	public NetworkException(String message){
		super(message);
	}
}
