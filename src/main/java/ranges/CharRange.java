/*
 * An inclusive char range with value equality where every empty range (first after last) equals
 * every other empty range.
 */
package ranges;

import kotlin.jvm.internal.Intrinsics;

public final class CharRange extends CharProgression {

    static {
        // Constructs a range with first 1 and last 0, which is empty.
        new CharRange((char) 1, (char) 0);
    }

    public CharRange(char start, char endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public final boolean equals(Object obj) {

        if (!(obj instanceof CharRange)) {
            return false;
        }
        char a = this.first;
        char b = this.last;
        // all empty ranges are equal
        return Intrinsics.compare(a, b) > 0 && Intrinsics.compare(((CharRange) obj).first, ((CharRange) obj).last) > 0 || a == ((CharRange) obj).first && b == ((CharRange) obj).last;

    }

    @Override
    public final int hashCode() {

        char a = this.first;
        char b = this.last;
        // Empty ranges all hash to -1, which matches equals treating them as equal.
        if (Intrinsics.compare(a, b) > 0) {
            return -1;
        }
        // For 'a' to 'c' this is 97 * 31 + 99 = 3106.
        return (a * 31) + b;

    }

    @Override
    public final String toString() {
        // Prints the ends, for example "a..c", including for empty ranges.
        return first + ".." + last;
    }

}
