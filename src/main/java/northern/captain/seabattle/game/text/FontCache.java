/*
 * Reads the GL limit once; load needs a current GL context, on its thread, before maxTextureSize
 * is read.
 */
package northern.captain.seabattle.game.text;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.BufferUtils;

import java.nio.IntBuffer;

/** What the fonts are made within: the largest texture the device's GL takes, read at start. */
public class FontCache {
    public static int maxTextureSize;

    public static void load() {
        // The buffer has room for GL queries that return several values; only the first one is
        // used.
        IntBuffer buffer = BufferUtils.newIntBuffer(16);
        Gdx.gl.glGetIntegerv(3379, buffer); // GL_MAX_TEXTURE_SIZE
        maxTextureSize = buffer.get(0);
    }
}
