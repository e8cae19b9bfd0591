// Stand-in for the analytics EventLog: keeps the names logged.
package analytics.events.core.impl.api;

import java.util.ArrayList;
import java.util.List;

public final class EventLog {
	public static final List<String> logged = new ArrayList<>();

	public static void log(String name) {
		logged.add(name);
	}
}
