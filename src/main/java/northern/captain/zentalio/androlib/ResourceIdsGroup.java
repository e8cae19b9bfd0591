/*
 * Holds nine public static int fields whose values match the hex in their names and rise in
 * declaration order.
 */
package northern.captain.zentalio.androlib;

/**
 * Group of resource identifiers.
 */
public final class ResourceIdsGroup {

    public static int id7f030000 = 0x7f030000;
    public static int id7f030001 = 0x7f030001;
    public static int id7f030002 = 0x7f030002;
    public static int id7f030003 = 0x7f030003;
    public static int id7f030004 = 0x7f030004;
    public static int id7f030005 = 0x7f030005;
    public static int id7f030006 = 0x7f030006;
    public static int id7f030007 = 0x7f030007;
    /**
     * This is the highest value in the group, one past 0x7f030007.
     */
    public static int id7f030008 = 0x7f030008;

}
