// Stand-in for libGDX's Array: a list of items that grows as they are added.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public final class Array<T> {
	public int size;
	Object[] items = new Object[8];

	@SuppressWarnings("unchecked")
	public T get(int index) {
		if (index >= size)
			throw new IndexOutOfBoundsException(index + " >= " + size);
		return (T) items[index];
	}

	public void add(T item) {
		if (size == items.length)
			items = Arrays.copyOf(items, size * 2);
		items[size++] = item;
	}

	public void clear() {
		Arrays.fill(items, 0, size, null);
		size = 0;
	}
}
