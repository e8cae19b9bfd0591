package northern.captain.seabattle;

/**
 * The build's factions and computer levels (0 easy to 2 hard), as the start registers them: per
 * level the computer's skill (levelIndexes) and its reply time in ms.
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
    protected int[] levelSpeeds = {1500, 1000, 600};

    public static void register(PlatformRegistry registry) {
        instance = registry;
    }

    public static PlatformRegistry get() {
        return instance;
    }

    public int getLevelSpeed(int level) {
        return levelSpeeds[level];
    }

    public int getLevelSkill(int level) {
        return levelIndexes[level];
    }
}
