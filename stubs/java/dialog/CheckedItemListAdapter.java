// Stand-in for AppCompat's CheckedItemAdapter: an ArrayAdapter of the dialog's items.
package dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CheckedItemListAdapter extends ArrayAdapter<Object> {
    public CheckedItemListAdapter(Context context, int resource, int textViewResourceId, List<Object> objects) {
        super(context, resource, textViewResourceId, objects == null ? new ArrayList<>() : objects);
    }
}
