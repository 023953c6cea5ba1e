// Stand-in for AndroidX's RecyclerView: a scrolling column that shows one bound item view per adapter position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import j0.V_2;
import j0.x_2;

public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;

    public final LinearLayout column;
    public x_2 adapter;
    public LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        column.setOrientation(layoutManager.orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    /** Shows the adapter's items, each created and bound once. */
    public void setAdapter(x_2 adapter) {
        this.adapter = adapter;
        column.removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            V_2 holder = adapter.e(column, 0);
            adapter.d(holder, position);
            column.addView(holder.a);
        }
    }
}
