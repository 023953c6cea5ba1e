// Stand-in for AndroidX's ActivityResult: an activity's result code and data.
package results;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class RecordParcel implements Parcelable {
    public static final Creator<RecordParcel> CREATOR = new Creator<RecordParcel>() {
        @Override
        public RecordParcel createFromParcel(Parcel parcel) {
            return new RecordParcel(parcel.readInt(), parcel.readTypedObject(Intent.CREATOR));
        }

        @Override
        public RecordParcel[] newArray(int size) {
            return new RecordParcel[size];
        }
    };

    /**
     * Public final fields stand in for the getResultCode() and getData() getters that AndroidX's
     * ActivityResult exposes.
     */
    public final int resultCode;
    public final Intent data;

    public RecordParcel(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(resultCode);
        parcel.writeTypedObject(data, flags);
    }
}
