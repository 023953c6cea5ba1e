package app.model;

import A1.h;

import android.graphics.Bitmap;
import android.os.Parcel;

public class ImageItem extends NamedItem {

    public static final ImageItemCreator CREATOR = new ImageItemCreator();
    public final Bitmap image;

    public ImageItem(String name, Bitmap image, long timestamp) {
        super(name, timestamp);
        h.e("name", name);
        this.image = image;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flagsValue) {
        h.e("parcel", parcel);
        // The base fields come first, then the bitmap, written with the same flags.
        super.writeToParcel(parcel, flagsValue);
        parcel.writeParcelable(this.image, flagsValue);
    }
}
