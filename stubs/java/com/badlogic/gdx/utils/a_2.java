// Stand-in for libGDX's Array (obfuscated name a_2): b is the size, a(i) the item at i.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public final class a_2<T> {
	public int b;
	Object[] items = new Object[8];

	@SuppressWarnings("unchecked")
	public T a(int index) {
		if (index >= b)
			throw new IndexOutOfBoundsException(index + " >= " + b);
		return (T) items[index];
	}

	public void add(T item) {
		if (b == items.length)
			items = Arrays.copyOf(items, b * 2);
		items[b++] = item;
	}

	public void clear() {
		Arrays.fill(items, 0, b, null);
		b = 0;
	}
}
