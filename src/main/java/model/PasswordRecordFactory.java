/*
 * Rebuilds PasswordRecord objects from a Parcel and from one exported JSON entry. createFromParcel
 * reads the ImageItem part first: the name, then a long, then the icon. It then reads the url,
 * username, password, comment and id, in the order PasswordRecord.writeToParcel writes them.
 */
package model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PasswordRecordFactory implements Parcelable.Creator {
    /**
     * Reads one exported entry (the keys FileLauncherTask writes); an entry missing any of them
     * gives null. Exported entries carry no icon.
     */
    public static PasswordRecord fromJson(JSONObject json) {
        // getLong also accepts a number stored as a string, and any missing or unreadable key
        // raises JSONException, which gives null.
        try {
            return new PasswordRecord(json.getString("Name"), json.getString("Url"), json.getString("Username"),
                    json.getString("Password"), json.getString("Comment"), null, json.getLong("Id"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String name = parcel.readString();
        // Read only to move past this value; it is not passed on.
        long timestamp = parcel.readLong();
        // readTypedObject reads a presence marker first, so a record written without an icon comes
        // back with null.
        Bitmap icon = parcel.readTypedObject(Bitmap.CREATOR);
        // Java evaluates arguments left to right, so the four readString calls fill url, username,
        // password and comment in that order, then the id.
        return new PasswordRecord(name, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), icon, parcel.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
        return new PasswordRecord[size];
    }
}
