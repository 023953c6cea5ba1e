// Stand-in for AndroidX's RecyclerView.Adapter: a() is the item count, d() binds a holder, e() creates one.
package j0;

import android.view.ViewGroup;

public abstract class x_2 {
    public abstract int a();

    public abstract void d(V_2 holder, int position);

    public abstract V_2 e(ViewGroup parent, int viewType);
}
