package app.ui.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import android.view.AbsSavedState;
import app.util.SavedStateCreator;

/**
 * Saved state that also carries child states in a SparseArray keyed by int.
 */
public final class SparseParcelableState extends AbsSavedState {
    public static final Parcelable.Creator<SparseParcelableState> CREATOR = new SavedStateCreator(13);
    public SparseArray childStates;

    public SparseParcelableState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Must read in write order: count, key array, then state array.
        int count = parcel.readInt();
        int[] keys = new int[count];
        // readIntArray needs an array of exactly the written length, so the count is written
        // first.
        parcel.readIntArray(keys);
        Parcelable[] states = parcel.readParcelableArray(loader);
        this.childStates = new SparseArray(count);

        for(int index = 0; index < count; ++index) {
            this.childStates.append(keys[index], states[index]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SparseArray childStates = this.childStates;
        int index = 0;
        int size;
        // A null array is written as size 0, so reading it back gives an empty array, not null.
        if (childStates != null) {
            size = childStates.size();
        } else {
            size = 0;
        }

        parcel.writeInt(size);
        int[] keys = new int[size];
        android.os.Parcelable[] states = new android.os.Parcelable[size];

        for(; index < size; ++index) {
            keys[index] = this.childStates.keyAt(index);
            states[index] = (Parcelable)this.childStates.valueAt(index);
        }

        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(states, flags);
    }

    public SparseParcelableState(Parcelable superState) {
        super(superState);
    }
}
