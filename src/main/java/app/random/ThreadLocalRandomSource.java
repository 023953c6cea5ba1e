/*
 * Supplies `RandomSource` with a `java.util.Random` held per thread by `PerThreadFactory` kind 0,
 * so each thread draws from its own generator.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {
    public final PerThreadFactory randomHolder = new PerThreadFactory(0);

    @Override // app.random.RandomSource
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
