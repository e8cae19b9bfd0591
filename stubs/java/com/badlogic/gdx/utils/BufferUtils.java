// Stand-in for libGDX's BufferUtils: b(n) makes an int buffer.
package com.badlogic.gdx.utils;

import java.nio.IntBuffer;

public final class BufferUtils {
	public static IntBuffer b(int count) {
		return IntBuffer.allocate(count);
	}
}
