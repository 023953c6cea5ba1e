package app.random;

import C1.e_2;

import java.util.Random;

public abstract class RandomSource extends e_2 {
    public abstract Random getRandom();

    /**
     * Returns 0 up to i minus 1. i must be positive or nextInt throws.
     */
    public final int b(int i) {
        return getRandom().nextInt(i);
    }

    public RandomSource() {
        super(0);
    }
}
