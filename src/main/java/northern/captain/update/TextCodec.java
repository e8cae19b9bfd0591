/*
 * The static encode turns bytes into Base64 text with the JDK encoder. The instance encode applies
 * that to a string's UTF-8 bytes when the kind is "b" and passes any other kind through unchanged.
 */
package northern.captain.update;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Text codings of data. Hidden texts stay hidden: this build has no decoder for them.
 */
public final class TextCodec {
    /** The Base64 text of the bytes. */
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /** Decodes nothing: gives no text (an empty array) for a hidden one. */
    public static byte[] decode(String hidden) {
        return new byte[0];
    }

    /** The data as kind "b" (the Base64 text of its UTF-8 bytes); other kinds leave it as it is. */
    public String encode(String data, String kind) {
        // With kind "b", the text "hi" becomes "aGk="; a null kind takes the else branch, because
        // "b".equals(null) is false.
        return "b".equals(kind) ? encode(data.getBytes(StandardCharsets.UTF_8)) : data;
    }
}
