/*
 * State that reads itself from a SaveData and writes itself back to one.
 */
package northern.captain.update;

/**
 * State kept in the game's SaveData.
 */
public interface Saveable {

	void load(SaveData save);

	void save(SaveData save);
}
