package app.random.fast;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.RandomSource;

public final class FastRandomSource extends RandomSource {
    @Override // app.random.RandomSource
    public final Random getRandom() {
        // current() must be called on the thread that uses it. Because nextInt() asks again on every
        // call, the instance is never shared.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
