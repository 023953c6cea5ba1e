/*
 * User account record that keeps its id in the inherited timestamp field and its display name in
 * the inherited name. It writes every field to the parcel itself, without calling NamedItem, and
 * its order must stay in step with UserProfileCreator.createFromParcel.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.os.Parcel;

public final class UserProfile extends NamedItem {
    public static final UserProfileCreator CREATOR = new UserProfileCreator();

    public final String username;
    public final String email;
    public final Bitmap image;
    public final String customerId;
    public final String defaultPaymentMethodId;
    public final boolean isSeller;
    public final String sellerId;

    public UserProfile(long id, String username, String email, String name, Bitmap image, String customerId, String defaultPaymentMethodId, boolean isSeller, String sellerId) {
        // The id is passed as the timestamp, so timestamp holds the id.
        super(name, id);
        this.username = username;
        this.email = email;
        this.image = image;
        this.customerId = customerId;
        this.defaultPaymentMethodId = defaultPaymentMethodId;
        this.isSeller = isSeller;
        this.sellerId = sellerId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flagsValue) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Id first, in the order UserProfileCreator reads.
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.username);
        parcel.writeString(this.email);
        parcel.writeString(this.name);
        // The constant 1 makes the reader always take its bitmap branch. writeTypedObject then
        // adds its own presence marker, so a null image still reads back as null.
        parcel.writeInt(1);
        parcel.writeTypedObject(this.image, flagsValue);
        parcel.writeString(this.customerId);
        parcel.writeString(this.defaultPaymentMethodId);
        // isSeller takes one byte, and the reader treats any nonzero byte as true.
        parcel.writeByte(this.isSeller ? (byte) 1 : (byte) 0);
        parcel.writeString(this.sellerId);
    }
}
