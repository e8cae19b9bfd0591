/*
 * An immutable holder of an event's name.
 */
package northern.captain.seabattle.online.data;

/**
 * Something that happened on the server, by name (a localization key).
 */
public class RemoteEvent {
  public final String name;

  public RemoteEvent(String name) {
    this.name = name;
  }
}
