/*
 * A sequence of chars from first to last with step 1, walked by a fresh CharProgressionIterator
 * for each iteration.
 */
package ranges;

import kotlin.internal.ProgressionUtilKt;

import java.util.Iterator;

public abstract class CharProgression implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {

    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char start, char endInclusive) {
        this.first = start;
        // last value actually reached from start with step 1
        this.last = (char) ProgressionUtilKt.getProgressionLastElement(start, endInclusive, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        // A new iterator on each call lets several loops run over the same progression
        // independently.
        return new CharProgressionIterator(first, last, step);
    }

}
