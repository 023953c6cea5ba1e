// Stand-in for AppCompat's AppCompatTextView.
package l;

import android.content.Context;
import android.widget.TextView;

public class Z_2 extends TextView {
    public Z_2(Context context) {
        super(context);
    }
}
