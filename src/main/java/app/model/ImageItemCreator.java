/*
 * Rebuilds an ImageItem from a parcel by reading fields in the order ImageItem writes them: name,
 * timestamp, then the typed bitmap.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String name = parcel.readString();
        // A null name becomes empty because the ImageItem constructor throws on a null name.
        if (name == null) {
            name = "";
        }
        long timestamp = parcel.readLong();
        Bitmap image = parcel.readTypedObject(Bitmap.CREATOR);
        return new ImageItem(name, image, timestamp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageItem[size];
    }
}
