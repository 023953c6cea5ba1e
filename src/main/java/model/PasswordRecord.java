package model;

import android.graphics.Bitmap;
import android.os.Parcel;

import app.model.ImageItem;

/**
 * One stored password: the name and icon of an ImageItem, plus the site, the credentials, a
 * comment and the RecordsTable row id (0 until the record is inserted).
 */
public final class PasswordRecord extends ImageItem {
    public static final PasswordRecordFactory CREATOR = new PasswordRecordFactory();

    public final String url;
    public final String username;
    public final String password;
    public final String comment;
    public long id;

    public PasswordRecord(String name, String url, String username, String password, String comment, Bitmap icon, long id) {
        super(name, icon, id);
        this.url = url;
        this.username = username;
        this.password = password;
        this.comment = comment;
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flagsValue) {
        // The ImageItem fields first, then this record's own, in the order PasswordRecordFactory reads them.
        super.writeToParcel(parcel, flagsValue);
        parcel.writeString(this.url);
        parcel.writeString(this.username);
        parcel.writeString(this.password);
        parcel.writeString(this.comment);
        parcel.writeLong(this.id);
    }
}
