/*
 * Holds integer asset handles: HiscoreScreen sets atlas and skin in queueAssets and unloads them
 * in release.
 */
package northern.captain.seabattle.scores;

public class HiscoreAssets {
  public int atlas;
  public int skin;
  public int atlasId;
  public int layoutId;
}
