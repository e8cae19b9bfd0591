/*
 * An immutable holder of an event's detail text.
 */
package northern.captain.seabattle.online.data;

/**
 * The detail of a server event.
 */
public class EventInfo {
  public final String text;

  public EventInfo(String text) {
    this.text = text;
  }
}
