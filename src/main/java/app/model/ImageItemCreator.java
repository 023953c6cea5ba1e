package app.model;

import A1.h;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        h.e("parcel", parcel);
        String name = parcel.readString();
        // A null name becomes "" so ImageItem always receives a non-null string.
        if (name == null) {
            name = "";
        }
        Bitmap image = parcel.readTypedObject(Bitmap.CREATOR);
        return new ImageItem(name, image, parcel.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator; all elements start null.
        return new ImageItem[size];
    }
}
