// Stand-in for AndroidX's saved-state creator (kind 13: SparseParcelableState), a ClassLoaderCreator.
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.coordinator.SparseParcelableState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SparseParcelableState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SparseParcelableState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new SparseParcelableState(parcel, loader);
    }

    @Override
    public SparseParcelableState createFromParcel(Parcel parcel) {
        return new SparseParcelableState(parcel, null);
    }

    @Override
    public SparseParcelableState[] newArray(int size) {
        return new SparseParcelableState[size];
    }
}
