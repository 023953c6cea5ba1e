/*
 * Parcelable base that holds a non-null name and a mutable timestamp. ImageItem calls
 * writeToParcel here first, so name and timestamp lead its parcel.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class NamedItem implements Parcelable {

    public final String name;
    public long timestamp;

    public NamedItem(String name, long timestamp) {
        // Throws at construction when name is null, so name is never null afterward.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flagsValue) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeLong(this.timestamp);
    }
}
