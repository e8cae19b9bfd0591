package northern.captain.seabattle.game.text;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.utils.BufferUtils;

import java.nio.IntBuffer;

/** What the fonts are made within: the largest texture the device's GL takes, read at start. */
public class FontCache {
    public static int maxTextureSize;

    public static void load() {
        IntBuffer buffer = BufferUtils.b(16);
        g_2.g.glGetIntegerv(3379, buffer); // GL_MAX_TEXTURE_SIZE
        maxTextureSize = buffer.get(0);
    }
}
