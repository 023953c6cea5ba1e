// Stand-in for AppCompat's AlertDialog: shows its controller's title, icon and list.
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

public final class CompatDialog extends Dialog {
    public final DialogController controller;

    public CompatDialog(Context context, int theme) {
        super(context, resolveTheme(context, theme));
        controller = new DialogController(getContext(), this);
    }

    /** A theme resource as it is; otherwise the context theme's alertDialogTheme. */
    public static int resolveTheme(Context context, int resid) {
        if ((resid >>> 24 & 0xFF) >= 1) {
            return resid;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(controller.install());
    }
}
