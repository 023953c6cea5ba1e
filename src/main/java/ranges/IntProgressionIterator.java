/*
 * Steps through ints from first to last by step and returns them unboxed through nextInt.
 * Emptiness is decided once at construction from the step's sign. The last value is returned
 * exactly once.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    public final int step;
    public final int last;
    public boolean hasMore;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasFirst = false;
        // Positive steps need first <= last, and non-positive steps need first >= last.
        if (step <= 0 ? first >= last : first <= last) {
            hasFirst = true;
        }
        this.hasMore = hasFirst;
        this.next = this.hasMore ? first : last;
    }

    @Override
    public final int nextInt() {
        int i = this.next;
        // last must be reachable from first in whole steps; with 1, 5 and step 2 the values are 1,
        // 3, 5.
        if (i != this.last) {
            this.next = this.step + i;
            return i;
        }
        // Once last has been returned, further calls throw.
        if (!this.hasMore) {
            throw new NoSuchElementException();
        }
        this.hasMore = false;
        return i;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

}
