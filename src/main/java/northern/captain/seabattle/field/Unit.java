package northern.captain.seabattle.field;

/**
 * A ship as a match sees it: it can be hit and destroyed.
 */
public interface Unit {
}
