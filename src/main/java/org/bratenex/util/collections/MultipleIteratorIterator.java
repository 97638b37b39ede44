/*
 * Chains the iterators held in a Vector into one iterator that yields each one's elements in
 * order. A shared position index marks the current iterator: next moves it past exhausted ones,
 * while hasNext only looks ahead without moving it.
 */
package org.bratenex.util.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class to make it possible to iterate over several java.util.Iterators.
 * 
 */
public class MultipleIteratorIterator implements java.util.Iterator {

	protected Iterator[] iterators = null;
	/**
	 * Only ever increases; next has found every iterator before it empty.
	 */
	protected int position = 0;

	public MultipleIteratorIterator(Vector iterators) {
		this.iterators = (Iterator[]) iterators.toArray(new Iterator[0]);
	}

	public boolean hasNext() {
		int counter = 0;
		if (position < iterators.length) {
			if (iterators[position].hasNext()) {
				return true;
			} else {
				// The counter starts at zero, so the current iterator is checked once more before
				// the later ones.
				do {
					if (iterators[position + counter].hasNext()) {
						return true;
					}
					counter++;
				} while (position + counter < iterators.length);

			}
		}

		return false;
	}

	public synchronized Object next() {
		if (position < iterators.length) {
			if (iterators[position].hasNext()) {
				return iterators[position].next();
			} else {
				while (position < iterators.length) {
					if (iterators[position].hasNext()) {
						return iterators[position].next();
					} else {
						position++;
					}
				}
			}
		}
		throw new NoSuchElementException();
	}

	/**
	 * Removal is not supported; this method always throws.
	 */
	public void remove() throws UnsupportedOperationException {
		throw new UnsupportedOperationException();
	}

}
