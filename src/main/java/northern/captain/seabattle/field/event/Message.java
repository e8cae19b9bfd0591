package northern.captain.seabattle.field.event;

/**
 * A message of a match's opponent, shown with its words.
 */
public class Message {
}
