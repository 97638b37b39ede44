/*
 * Declares an int set over the raw java.util.Set, with int-array conversion.
 */
package org.bratenex.util.collections;

public interface IntSet extends java.util.Set {
	public boolean contains(int k);

	public int[] toIntArray();

	public int[] toArray(int[] a);

	public boolean add(int k);

	public boolean remove(int k);
}
