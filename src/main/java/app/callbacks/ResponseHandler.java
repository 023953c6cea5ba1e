package app.callbacks;

import A1.h;

import O1.w_2;
import O1.y_2;

import app.ui.callbacks.AddNewFormCallback;

import android.graphics.BitmapFactory;

import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.ui.home.HomeFragment;

import common.CommonUtils;

import d0.q_2;

import app.model.ImageItem;

import java.io.IOException;

import o1.d_2;

import app.transform.l_2;

public final class ResponseHandler implements l_2 {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // z1.l_2
    public final Object g(Object obj) {
        switch (this.kind) {
            case 0:
                w_2 response = (w_2) obj;
                h.e("response", response);
                try {
                    // Only a 200 is decoded. decodeStream gives null when the body is not a
                    // readable image, so the callback can get null even on success.
                    int code = response.d;
                    AddNewFormCallback addNewFormCallback = (AddNewFormCallback) this.target;
                    if (code == 200) {
                        y_2 body = response.g;
                        h.b(body);
                        addNewFormCallback.g(BitmapFactory.decodeStream(body.f().k()));
                    } else {
                        // Any other status still reports null, so the form goes on without an
                        // icon.
                        addNewFormCallback.g(null);
                    }
                } catch (Throwable e) {
                    // Close the response, keeping the original failure as the cause
                    try {
                        throw e;
                    } finally {
                        q_2.i(response, e);
                    }
                }
                // Closed here only on the normal path. The catch closes it itself before the
                // failure is rethrown.
                response.close();
                return o1.h.c;
            case 1:
                // Network failure reaches the same callback with null, so both outcomes end the
                // same way.
                h.e("it", (IOException) obj);
                ((AddNewFormCallback) this.target).g(null);
                return o1.h.c;
            default:
                ImageItem imageItem = (ImageItem) obj;
                h.e("record", imageItem);
                // The destination must read the record under the same "SelectedRecord" key.
                CommonUtils.findNavController((HomeFragment) this.target).l(R.id.action_nav_home_to_addNewFragment, W1.l_2.j(new d_2[]{new d_2("SelectedRecord", imageItem)}), null);
                return o1.h.c;
        }
    }
}
