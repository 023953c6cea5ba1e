package app.random;

import A1.h;

import java.util.Random;

/**
 * Each thread lazily gets its own Random on first use, avoiding contention on one shared instance.
 */
public final class ThreadLocalRandomSource extends RandomSource {
    public final PerThreadFactory randomHolder = new PerThreadFactory(0);

    @Override // app.random.RandomSource
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        h.d("get(...)", obj);
        return (Random) obj;
    }
}
