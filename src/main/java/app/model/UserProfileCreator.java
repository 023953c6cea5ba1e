/*
 * Builds UserProfile objects from JSON in fromJson and from a parcel in createFromParcel. fromJson
 * requires Id, Username and Email, defaults the other text fields to empty, decodes the Base64
 * Icon into a bitmap and sets isSeller only when IsSeller is 1. createFromParcel reads fields in
 * exactly the order UserProfile.writeToParcel writes them and replaces every null string with an
 * empty one.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.ByteArrayInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserProfileCreator implements Parcelable.Creator {

    public static UserProfile fromJson(JSONObject json) throws JSONException {
        Bitmap bitmap;

        // getLong and getString throw JSONException when the key is missing, so these three fields
        // are mandatory, unlike the optString fields below.
        long id = json.getLong("Id");
        String username = json.getString("Username");
        Intrinsics.checkNotNullExpressionValue(username, "getString(...)");
        String email = json.getString("Email");
        Intrinsics.checkNotNullExpressionValue(email, "getString(...)");
        String name = json.optString("Name", "");
        Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
        String icon = json.optString("Icon");
        Intrinsics.checkNotNullExpressionValue(icon, "optString(...)");
        // A decode failure, such as invalid Base64 that makes Base64.decode throw, leaves the
        // image null and does not fail the whole profile. decodeStream also returns null for bytes
        // that are not an image.
        try {
            byte[] iconBytes = Base64.decode(icon, Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(iconBytes, "decode(...)");
            ByteArrayInputStream iconStream = new ByteArrayInputStream(iconBytes);
            bitmap = BitmapFactory.decodeStream(iconStream);
            iconStream.close();
        } catch (Exception e) {
            bitmap = null;
        }
        String customerId = json.optString("CustomerId", "");
        Intrinsics.checkNotNullExpressionValue(customerId, "optString(...)");
        String defaultPaymentMethodId = json.optString("DefaultPaymentMethodId", "");
        Intrinsics.checkNotNullExpressionValue(defaultPaymentMethodId, "optString(...)");
        // A missing key falls back to 0, so false, and any number other than 1 is false as well.
        boolean isSeller = json.optInt("IsSeller", 0) == 1;
        String sellerId = json.optString("SellerId", "");
        Intrinsics.checkNotNullExpressionValue(sellerId, "optString(...)");

        return new UserProfile(id, username, email, name, bitmap, customerId, defaultPaymentMethodId, isSeller, sellerId);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        long id = parcel.readLong();
        String username = parcel.readString();
        // This one variable is the fallback for every null string. At the end it is reassigned to
        // carry sellerId.
        String defaultValue = "";

        if (username == null) {
            username = defaultValue;
        }
        String email = parcel.readString();
        if (email == null) {
            email = defaultValue;
        }
        String name = parcel.readString();
        if (name == null) {
            name = defaultValue;
        }

        Bitmap bitmap;
        // Matches the constant 1 that UserProfile writes before the bitmap. readTypedObject then
        // reads its own marker and returns null when no bitmap was written.
        if (parcel.readInt() == 1) {
            bitmap = (Bitmap) parcel.readTypedObject(Bitmap.CREATOR);
        } else {
            bitmap = null;
        }

        String customerId = parcel.readString();
        if (customerId == null) {
            customerId = defaultValue;
        }
        String defaultPaymentMethodId = parcel.readString();
        if (defaultPaymentMethodId == null) {
            defaultPaymentMethodId = defaultValue;
        }

        boolean isSeller = parcel.readByte() != (byte) 0;

        String sellerId = parcel.readString();
        // When sellerId is non-null it replaces defaultValue, so the constructor gets the read
        // string, and otherwise an empty one.
        if (sellerId != null) {
            defaultValue = sellerId;
        }

        return new UserProfile(id, username, email, name, bitmap, customerId, defaultPaymentMethodId, isSeller, defaultValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserProfile[size];
    }
}
