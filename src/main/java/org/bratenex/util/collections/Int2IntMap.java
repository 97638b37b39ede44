/*
 * Declares an int-to-int map over the raw java.util.Map, with a settable default return value and
 * entries exposing a primitive key and value.
 */
package org.bratenex.util.collections;

public interface Int2IntMap extends java.util.Map {

	public boolean containsKey(int k);

	public boolean containsValue(int v);

	public int get(int k);

	public int put(int k, int v);

	public int remove(int k);

	public void setDefRetValue(int rv);

	public int getDefRetValue();

	public interface Entry extends java.util.Map.Entry {
		public int setValue(int v);

		public int getIntValue();

		public int getIntKey();
	}
}
