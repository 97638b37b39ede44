/*
 * Checks that MultipleIteratorIterator returns the elements of several iterators one after another
 * and passes over empty ones. Once drained, next throws NoSuchElementException and remove throws
 * UnsupportedOperationException.
 */
package org.bratenex.util.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Vector;

import org.junit.Test;

public class MultipleIteratorIteratorTest {

	@Test
	public void drainsIteratorsInOrderPassingOverEmptyOnes() {
		// Empty iterators sit at the front, the middle and the end, so each place where the
		// wrapper must move on without yielding anything is covered; the result "123" shows the
		// order is kept.
		Vector<Iterator> iterators = new Vector<Iterator>();
		iterators.add(Collections.emptyIterator());
		iterators.add(Arrays.asList(1, 2).iterator());
		iterators.add(Collections.emptyIterator());
		iterators.add(Arrays.asList(3).iterator());
		iterators.add(Collections.emptyIterator());
		MultipleIteratorIterator iterator = new MultipleIteratorIterator(
				iterators);
		StringBuilder seen = new StringBuilder();
		while (iterator.hasNext()) {
			seen.append(iterator.next());
		}
		assertEquals("123", seen.toString());
		try {
			iterator.next();
			fail();
		} catch (NoSuchElementException expected) {
		}
		try {
			iterator.remove();
			fail();
		} catch (UnsupportedOperationException expected) {
		}
	}
}
