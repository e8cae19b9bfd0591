/*
 * A message for a recipient: its id, its arguments and a forced flag.
 */
package northern.captain.seabattle.data.messages;

/**
 * A command for a recipient: its id and arguments. A forced command is one the recipient must take.
 */
public class Command {
    public final int id;
    public final Object[] args;
    public boolean forced;

    public Command(int id, Object... args) {
        this.id = id;
        // The varargs array is stored as passed; with no arguments, args is an empty array, not
        // null.
        this.args = args;
    }
}
