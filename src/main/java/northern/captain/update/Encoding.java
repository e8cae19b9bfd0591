/*
 * decode returns the string's bytes in the platform's default charset, unchanged.
 */
package northern.captain.update;

/**
 * Hidden strings. This build decodes none: decode gives the text's own bytes.
 */
public final class Encoding {
    public static byte[] decode(String text) {
        return text.getBytes();
    }
}
