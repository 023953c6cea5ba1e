// Stand-in for AndroidX's RecyclerView.ViewHolder: a holds the item view.
package j0;

import android.view.View;

public abstract class V_2 {
    public final View a;

    public V_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = itemView;
    }
}
