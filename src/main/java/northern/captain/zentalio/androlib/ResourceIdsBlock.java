/*
 * Holds 32 public static int fields, each set to the hex value written in its own name. Together
 * they cover every value from 0x7f050000 to 0x7f05001f with no gaps or duplicates. No code here
 * reads or writes them, so other code refers to them by name. They are not final, so an assignment
 * anywhere changes the value every reader sees.
 */
package northern.captain.zentalio.androlib;

/**
 * Block of resource identifiers.
 */
public final class ResourceIdsBlock {

    /**
     * Declaration order is not numeric order, so code that walks these fields must not assume they
     * come sorted by value.
     */
    public static int id7f050010 = 0x7f050010;
    public static int id7f05000b = 0x7f05000b;
    public static int id7f050012 = 0x7f050012;
    public static int id7f050005 = 0x7f050005;
    public static int id7f050007 = 0x7f050007;
    public static int id7f050008 = 0x7f050008;
    public static int id7f05000e = 0x7f05000e;
    public static int id7f05000d = 0x7f05000d;
    public static int id7f050006 = 0x7f050006;
    public static int id7f05000c = 0x7f05000c;
    public static int id7f050015 = 0x7f050015;
    public static int id7f05000f = 0x7f05000f;
    public static int id7f050013 = 0x7f050013;
    public static int id7f050011 = 0x7f050011;
    public static int id7f050014 = 0x7f050014;
    public static int id7f050004 = 0x7f050004;
    public static int id7f05000a = 0x7f05000a;
    public static int id7f050016 = 0x7f050016;
    public static int id7f050009 = 0x7f050009;
    public static int id7f050000 = 0x7f050000;
    public static int id7f050001 = 0x7f050001;
    public static int id7f050002 = 0x7f050002;
    public static int id7f050003 = 0x7f050003;
    public static int id7f050018 = 0x7f050018;
    public static int id7f050017 = 0x7f050017;
    public static int id7f050019 = 0x7f050019;
    public static int id7f05001b = 0x7f05001b;
    public static int id7f05001a = 0x7f05001a;
    public static int id7f05001c = 0x7f05001c;
    public static int id7f05001e = 0x7f05001e;
    public static int id7f05001d = 0x7f05001d;
    public static int id7f05001f = 0x7f05001f;

}
