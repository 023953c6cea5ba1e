/*
 * Turns three kinds of callback input into effects, chosen by `kind`. Kind 0 reads an HTTP
 * response and passes a decoded bitmap, or null, to an `AddNewFormCallback`. Kind 1 passes null to
 * that same callback when an `IOException` arrives. Any other kind opens the details screen from a
 * `HomeFragment`, carrying the selected `ImageItem`. The `target` must have the type that the kind
 * expects, because each branch casts it.
 */
package app.callbacks;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;
import okhttp3.ResponseBody;

import app.ui.callbacks.AddNewFormCallback;

import android.graphics.BitmapFactory;

import androidx.core.os.BundleKt;

import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.ui.home.HomeFragment;

import app.util.CommonUtils;

import kotlin.io.CloseableKt;

import app.model.ImageItem;

import java.io.IOException;

import kotlin.Pair;

import app.transform.Transformer;

public final class ResponseHandler implements Transformer {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.transform.Transformer
    public final Object transform(Object obj) {
        // A `kind` that does not match the runtime types of `obj` and `target` fails with a
        // `ClassCastException` at the cast.
        switch (this.kind) {
            case 0:
                Response response = (Response) obj;
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    int code = response.code();
                    AddNewFormCallback addNewFormCallback = (AddNewFormCallback) this.target;
                    // Any code other than 200 reaches the callback as null, the same as a failed
                    // request, so the callback cannot tell the two apart.
                    if (code == 200) {
                        ResponseBody body = response.body();
                        Intrinsics.checkNotNull(body);
                        // `decodeStream` returns null when the bytes are not an image, so even a
                        // 200 can hand the callback null.
                        addNewFormCallback.transform(BitmapFactory.decodeStream(body.byteStream()));
                    } else {
                        addNewFormCallback.transform(null);
                    }
                } catch (Throwable e) {
                    // Close the response, keeping the original failure as the cause
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(response, e);
                    }
                }
                // On success the response is closed only after the callback has consumed the body
                // stream; closing first would cut the stream off before decoding.
                response.close();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                ((AddNewFormCallback) this.target).transform(null);
                return Unit.INSTANCE;
            default:
                ImageItem imageItem = (ImageItem) obj;
                Intrinsics.checkNotNullParameter(imageItem, "record");
                // The record travels in the navigation arguments under the key "SelectedRecord".
                CommonUtils.findNavController((HomeFragment) this.target).navigate(R.id.action_nav_home_to_detailsFragment, BundleKt.bundleOf(new Pair("SelectedRecord", imageItem)), null);
                return Unit.INSTANCE;
        }
    }
}
