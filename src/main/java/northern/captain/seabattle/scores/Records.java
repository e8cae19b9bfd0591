/*
 * Owns one HiscoreTable for its whole life and always returns that same table.
 */
package northern.captain.seabattle.scores;

/**
 * The scores kept on this device.
 */
public class Records {
  private final HiscoreTable table = new HiscoreTable();

  public HiscoreTable hiscoreTable() {
    return table;
  }
}
