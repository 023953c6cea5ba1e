// Stand-in for AppCompat's SearchView: the platform SearchView under AppCompat's name.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }
}
