// Stand-in for AndroidX's GapWorker: its prefetch Task, in the order SortComparator kind 4 sorts tasks.
package androidx.recyclerview.widget;

public final class GapWorker {
    public static final class Task {
        public boolean immediate;
        public int viewVelocity;
        public int distanceToItem;
        public RecyclerView view;
    }
}
