// Stand-in for libGDX's BufferUtils: newIntBuffer(n) makes an int buffer.
package com.badlogic.gdx.utils;

import java.nio.IntBuffer;

public final class BufferUtils {
	public static IntBuffer newIntBuffer(int count) {
		// A heap buffer here; libGDX gives a direct one in native byte order.
		return IntBuffer.allocate(count);
	}
}
