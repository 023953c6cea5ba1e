/*
 * Parcelable item that pairs a name and a timestamp with an optional bitmap, written as name,
 * timestamp and then the typed bitmap.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.os.Parcel;

public class ImageItem extends NamedItem {

    public static final ImageItemCreator CREATOR = new ImageItemCreator();
    public final Bitmap image;

    public ImageItem(String name, Bitmap image, long timestamp) {
        super(name, timestamp);
        Intrinsics.checkNotNullParameter(name, "name");
        this.image = image;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flagsValue) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        super.writeToParcel(parcel, flagsValue);
        // ImageItemCreator reads the bitmap last, so it must stay after the fields that super
        // writes.
        parcel.writeTypedObject(this.image, flagsValue);
    }
}
