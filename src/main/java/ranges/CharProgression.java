package ranges;

import d0.x_2;

import java.util.Iterator;

public abstract class CharProgression implements Iterable, B1.a_2 {

    public final char first;
    public final char last;
    public final int step;

    /**
     * Always builds a step-1 progression; the iterator yields first, then each next char, stopping
     * after last.
     */
    public CharProgression(char start, char endInclusive) {
        this.first = start;
        // last value actually reached from start with step 1
        this.last = (char) x_2.p(start, endInclusive, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new CharProgressionIterator(first, last, step);
    }

}
