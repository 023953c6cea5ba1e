// Stand-in for AndroidX's GapWorker.Task (prefetch order): a immediate, b view velocity, c distance to item, d the RecyclerView.
package j0;

import androidx.recyclerview.widget.RecyclerView;

public final class l_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
