/*
 * Returns true for null or a zero-length string; a string of only spaces counts as not empty.
 */
package northern.captain.update;

public final class StringUtil {
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
