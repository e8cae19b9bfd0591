/*
 * Holds the owning SkinCache's asset ids for one skin, each -1 until its asset is queued.
 */
package northern.captain.seabattle.engine.skin;

/** Ids of the skin's assets queued in the resource manager between loadSkin/loadAtlas and loadFonts/loadMainAtlas. */
public class SkinState {
	protected final SkinCache owner;

	/**
	 * -1 means not queued yet; ResourceManager ids start at 0.
	 */
	public int atlasAsset = -1;
	/** Localised texts overriding the skin's texts; -1 when the skin's own language is used. */
	public int skinColor = -1;
	public int skinRef = -1;
	public int mainFont = -1;
	public int sansFont = -1;
	/** The colour file. */
	public int accent = -1;

	public SkinState(SkinCache owner) {
		this.owner = owner;
	}
}
