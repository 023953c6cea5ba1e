package tests;

import static org.junit.Assert.*;

import app.crypto.BooleanConstant;
import app.crypto.WrappedResult;
import app.random.PerThreadFactory;
import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;
import app.random.fast.FastRandomSource;
import app.sorting.OrderComparator;
import app.util.ThrowableMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ranges.CharRange;
import ranges.IntProgressionIterator;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    @Test
    public void ranges() {
        StringBuilder sb = new StringBuilder();
        for (Object c : new CharRange('a', 'e')) sb.append(c);
        assertEquals("abcde", sb.toString());
        assertEquals(new CharRange('z', 'a'), new CharRange('c', 'b'));
        assertEquals(new CharRange('z', 'a').hashCode(), new CharRange('c', 'b').hashCode());
        assertNotEquals(new CharRange('a', 'c'), new CharRange('a', 'd'));
        assertFalse(new CharRange('b', 'a').iterator().hasNext());

        IntProgressionIterator it = new IntProgressionIterator(1, 3, 1);
        List<Integer> seen = new ArrayList<>();
        while (it.hasNext()) seen.add(it.nextInt());
        assertEquals(Arrays.asList(1, 2, 3), seen);
        assertFalse(new IntProgressionIterator(3, 1, 1).hasNext());
        IntProgressionIterator down = new IntProgressionIterator(3, 1, -1);
        assertEquals(3, down.nextInt());
    }

    @Test
    public void randomSourcesStayBelowTheBound() {
        for (RandomSource source : new RandomSource[]{new ThreadLocalRandomSource(), new FastRandomSource()}) {
            for (int i = 0; i < 200; i++) {
                int v = source.nextInt(7);
                assertTrue(v >= 0 && v < 7);
            }
        }
    }

    @Test
    public void orderComparator() {
        List<Integer> list = new ArrayList<>(Arrays.asList(2, 3, 1));
        list.sort(OrderComparator.NATURAL_ORDER);
        assertEquals(Arrays.asList(1, 2, 3), list);
        list.sort(OrderComparator.REVERSE_ORDER);
        assertEquals(Arrays.asList(3, 2, 1), list);
        assertSame(OrderComparator.REVERSE_ORDER, OrderComparator.NATURAL_ORDER.reversed());
        assertSame(OrderComparator.NATURAL_ORDER, OrderComparator.REVERSE_ORDER.reversed());
    }

    @Test
    public void perThreadFactory() throws Exception {
        PerThreadFactory randoms = new PerThreadFactory(0);
        Random mine = (Random) randoms.get();
        assertSame(mine, randoms.get());
        AtomicReference<Object> other = new AtomicReference<>();
        Thread t = new Thread(() -> other.set(randoms.get()));
        t.start();
        t.join();
        assertNotSame(mine, other.get());

        SimpleDateFormat http = (SimpleDateFormat) new PerThreadFactory(1).get();
        assertEquals("Thu, 01 Jan 1970 00:00:00 GMT", http.format(new Date(0)));
        assertEquals(86400000L, http.parse("Fri, 02 Jan 1970 00:00:00 GMT").getTime());
        try {
            http.parse("Fri, 32 Jan 1970 00:00:00 GMT");
            fail();
        } catch (ParseException expected) {
        }
    }

    @Test
    public void functionObjects() {
        assertNotNull(ThrowableMethods.addSuppressed);
        assertEquals("addSuppressed", ThrowableMethods.addSuppressed.getName());
        assertEquals(Boolean.FALSE, BooleanConstant.ZERO_MODE.invoke());
        assertEquals(Boolean.FALSE, BooleanConstant.ONE_MODE.invoke());
        assertEquals(new WrappedResult(BooleanConstant.ZERO_MODE), new WrappedResult(BooleanConstant.ZERO_MODE));
        assertNotEquals(new WrappedResult(BooleanConstant.ZERO_MODE), new WrappedResult(BooleanConstant.ONE_MODE));
        assertEquals(BooleanConstant.ONE_MODE.hashCode(), new WrappedResult(BooleanConstant.ONE_MODE).hashCode());
    }
}
