package app.random;

import java.util.Random;

public abstract class RandomSource extends kotlin.random.Random {
    public abstract Random getRandom();

    /**
     * Returns 0 up to i minus 1. i must be positive or nextInt throws.
     */
    @Override
    public final int nextInt(int i) {
        return getRandom().nextInt(i);
    }

    /**
     * Random's source of bits: the upper bitCount bits of one int from getRandom().
     */
    @Override
    public final int nextBits(int bitCount) {
        return getRandom().nextInt() >>> (32 - bitCount) & (-bitCount >> 31);
    }
}
