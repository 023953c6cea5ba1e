/*
 * Steps through chars from first to last, holding the position as an int. A range that is empty
 * for the step's direction reports no elements from the start. The last value is returned exactly
 * once before the iterator is exhausted.
 */
package ranges;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharProgressionIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {

    public final int step;
    public final int last;
    public boolean hasMore;
    public int next;

    public CharProgressionIterator(char first, char last, int step) {
        this.step = step;
        this.last = last;
        boolean hasFirst = false;
        // A positive step needs first <= last and a non-positive one needs first >= last, so 'c'
        // to 'a' with step 1 is empty.
        if (step <= 0 ? Intrinsics.compare(first, last) >= 0 : Intrinsics.compare(first, last) <= 0) {
            hasFirst = true;
        }
        this.hasMore = hasFirst;
        // An empty iterator starts at last, so the first call to next reaches the exhausted check.
        this.next = this.hasMore ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        int i = this.next;
        // Before last, the position advances. At last, hasMore is cleared after returning it, so
        // 'a' to 'c' yields a, b, c.
        if (i != this.last) {
            this.next = this.step + i;
        } else {
            if (!this.hasMore) {
                // Calling next again after last has been returned throws.
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        }
        return (char) i;
    }

    @Override
    public final void remove() {
        // Removal always fails because the sequence is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
