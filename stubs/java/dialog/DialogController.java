// Stand-in for AppCompat's AlertController: the dialog's title, icon and list, laid out when it is shown.
package dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garmerix.passwordstash.R;

public final class DialogController {
    public final CompatDialog dialog;
    public View customTitleView;
    public CharSequence title;
    public final TextView titleView;
    public Drawable icon;
    public final ImageView iconView;
    public final int listLayout = R.layout.alert_list;
    public final int singleChoiceItemLayout = android.R.layout.simple_list_item_single_choice;
    public final int listItemLayout = android.R.layout.simple_list_item_1;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;

    public DialogController(Context context, CompatDialog dialog) {
        this.dialog = dialog;
        titleView = new TextView(context);
        iconView = new ImageView(context);
        iconView.setVisibility(View.GONE);
    }

    View install() {
        LinearLayout root = new LinearLayout(dialog.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (customTitleView != null) {
            root.addView(customTitleView);
        } else {
            LinearLayout header = new LinearLayout(dialog.getContext());
            header.addView(iconView);
            header.addView(titleView);
            root.addView(header);
        }
        if (listView != null) {
            listView.setAdapter(adapter);
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
            }
            root.addView(listView);
        }
        return root;
    }
}
