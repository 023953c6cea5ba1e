// Stand-in for AppCompat's AppCompatTextView: the platform TextView under AppCompat's name.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.TextView;

public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context) {
        super(context);
    }
}
