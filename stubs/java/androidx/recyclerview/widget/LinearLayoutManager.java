// Stand-in for AndroidX's LinearLayoutManager: the orientation RecyclerView lays its items out in.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
