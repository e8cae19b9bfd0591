/*
 * Holds the build's per-side and per-level tables behind one static instance; get returns null
 * until register has run.
 */
package northern.captain.seabattle;

/**
 * The build's sides and computer levels: per side its code, win sound, name and icon; per level
 * its droid sounds and level index. The app registers the one in use at start.
 */
public class PlatformRegistry {
	private static PlatformRegistry instance;

	protected String[] codes;
	protected String[] winSounds;
	protected String[] displayNames;
	protected String[] droidSounds;
	protected String[] droidSoundsMini;
	protected int[] iconIds;
	protected int[] levelIndexes;

	public static void register(PlatformRegistry registry) {
		instance = registry;
	}

	public static PlatformRegistry get() {
		return instance;
	}

	/** The computer's reply time in ms by level, 0 easy to 2 hard. */
	protected int[] levelSpeeds = {1500, 1000, 600};

	public int getLevelSpeed(int level) {
		// level must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
		return levelSpeeds[level];
	}

	/** The computer's skill by level: its level index. */
	public int getLevelSkill(int level) {
		// Reads levelIndexes by the same level index; nothing in this class fills that array.
		return levelIndexes[level];
	}
}
