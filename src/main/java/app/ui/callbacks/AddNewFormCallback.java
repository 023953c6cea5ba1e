package app.ui.callbacks;

import A1.h;

import X.A;

import android.app.Activity;
import android.graphics.Bitmap;

import com.garmerix.core.controls.inputs.EnterView;
import com.garmerix.passwordstash.ui.addnew.AddNewFragment;

import tasks.BitmapTask;

import app.transform.l_2;

public final class AddNewFormCallback implements l_2 {
    public final int kind;
    public final AddNewFragment fragment;

    public AddNewFormCallback(AddNewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // z1.l_2
    public final Object g(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 and 5 copy edited text into the matching initialValues field.
                String str = (String) obj;
                h.e("it", str);
                this.fragment.initialValues.name = str;
                return o1.h.c;
            case 1:
                String str2 = (String) obj;
                h.e("it", str2);
                this.fragment.initialValues.url = str2;
                return o1.h.c;
            case 2:
                String str3 = (String) obj;
                h.e("it", str3);
                this.fragment.initialValues.username = str3;
                return o1.h.c;
            case 3:
                String str4 = (String) obj;
                h.e("it", str4);
                this.fragment.initialValues.password = str4;
                return o1.h.c;
            case 4:
                String str5 = (String) obj;
                h.e("it", str5);
                // An empty string is ignored. It also does nothing if the password view is gone.
                if (str5.length() > 0) {
                    EnterView enterView = this.fragment.passwordInput;
                    if (enterView != null) {
                        enterView.setValue(str5);
                    }
                }
                return o1.h.c;
            case 5:
                String str6 = (String) obj;
                h.e("it", str6);
                this.fragment.initialValues.comment = str6;
                return o1.h.c;
            default:
                // May be null when the icon fetch failed or the body was not an image.
                Bitmap bitmap = (Bitmap) obj;
                AddNewFragment addNewFragment = this.fragment;
                BitmapTask bitmapTask = new BitmapTask(addNewFragment, bitmap, 1);
                A host = addNewFragment.t;
                // With no host activity the fragment is detached, and the bitmap is dropped.
                Activity activity = host == null ? null : host.a;
                if (activity != null) {
                    // UI work must run on the main thread, while this callback arrives on the
                    // network thread.
                    activity.runOnUiThread(new B.l_2(addNewFragment, bitmapTask, 3));
                }
                return o1.h.c;
        }
    }
}
