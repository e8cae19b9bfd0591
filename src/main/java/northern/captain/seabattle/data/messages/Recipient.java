/*
 * Delivers commands into per-name inboxes held in one static map, so all recipients with the same
 * name share an inbox.
 */
package northern.captain.seabattle.data.messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Who a command goes to, by name. The commands delivered to a name wait in its inbox.
 */
public class Recipient {
    /**
     * Both methods synchronize on the map itself, so delivery and reading may come from different
     * threads.
     */
    private static final Map<String, List<Command>> inboxes = new HashMap<>();
    public final String name;

    public Recipient(String name) {
        this.name = name;
    }

    public void deliver(Command command) {
        synchronized (inboxes) {
            inboxes.computeIfAbsent(name, k -> new ArrayList<>()).add(command);
        }
    }

    /** The commands delivered to this name so far. */
    public List<Command> inbox() {
        synchronized (inboxes) {
            // Returns a copy, so the caller may change it freely; an unknown name gives an empty
            // list, and reading never empties the inbox.
            return new ArrayList<>(inboxes.getOrDefault(name, new ArrayList<>()));
        }
    }
}
