/*
 * Encrypts a string with an RSA public key given in PEM text and wraps the Base64 ciphertext in a
 * JSON object under "Data". It sends that JSON as the body of an INSERT request, built and queued
 * with the inherited `buildRequest` and `enqueue` helpers, and the outcome goes to the success or
 * error callback. Any throwable raised along the way, checked or not, reaches the caller unchanged
 * through `rethrow`.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import android.content.Context;

import app.util.CommonUtils;

import app.crypto.SplashCallback;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import app.login.SqlOperation;

import org.json.JSONObject;

public final class RsaUploadRequester extends CommonUtils {
    public final Context context;

    public RsaUploadRequester(Context context) {
        this.context = context;
    }

    public static void uploadEncrypted(String url, String data, String publicKeyPem, String username, String password, SplashCallback onSuccess, SplashCallback onError) throws IllegalBlockSizeException {
        try {
            Intrinsics.checkNotNullParameter(url, "url");
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // Strips the PEM header, footer and "\n" characters, leaving only the Base64 body.
            // Carriage returns are left in place, and the Base64 decoder throws
            // `IllegalArgumentException` on any character outside its alphabet.
            String keyBase64 = StringsKt.replace(StringsKt.replace(StringsKt.replace(publicKeyPem, "-----BEGIN PUBLIC KEY-----", "", false), "-----END PUBLIC KEY-----", "", false), "\n", "", false);
            byte[] keyBytes = Base64.getDecoder().decode(keyBase64);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "decode(...)");
            // `X509EncodedKeySpec` expects DER-encoded SubjectPublicKeyInfo, which is the form
            // that a "BEGIN PUBLIC KEY" block holds.
            PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
            Intrinsics.checkNotNullExpressionValue(publicKey, "generatePublic(...)");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] bytes = data.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // PKCS#1 v1.5 padding allows at most the key size in bytes minus 11. With a 2048-bit
            // key that is 256 - 11 = 245 bytes of UTF-8, and longer data makes `doFinal` throw
            // `IllegalBlockSizeException`.
            byte[] encrypted = cipher.doFinal(bytes);
            Intrinsics.checkNotNullExpressionValue(encrypted, "doFinal(...)");
            String encryptedBase64 = Base64.getEncoder().encodeToString(encrypted);
            Intrinsics.checkNotNullExpressionValue(encryptedBase64, "encodeToString(...)");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Data", encryptedBase64);
            String json = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            MediaType mediaType = MediaType.get("application/json");
            Charset charset = Charsets.UTF_8;
            // "application/json" carries no charset parameter, so this returns null and the else
            // branch runs. The media type becomes "application/json; charset=utf-8", and the body
            // is encoded as UTF-8.
            Charset declaredCharset = mediaType.charset(null);
            if (declaredCharset != null) {
                charset = declaredCharset;
            } else {
                String withCharset = mediaType + "; charset=utf-8";
                Intrinsics.checkNotNullParameter(withCharset, "<this>");
                mediaType = null;
                try {
                    // If the parse fails, `mediaType` stays null and the body is created with no
                    // content type.
                    mediaType = MediaType.get(withCharset);
                } catch (IllegalArgumentException ignored) {
                }
            }
            byte[] bodyBytes = json.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bodyBytes, "this as java.lang.String).getBytes(charset)");
            int length = bodyBytes.length;
            // With offset 0 and count equal to the array length, this check cannot fail.
            Util.checkOffsetAndCount(bodyBytes.length, 0, length);
            RequestBody requestBody = RequestBody.create(bodyBytes, mediaType, 0, length);
            enqueue(buildRequest(url, username, password, SqlOperation.INSERT, requestBody), onSuccess, onError);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the same throwable object is thrown unchanged. The
        // `RuntimeException` return type only lets callers write `throw rethrow(...)`; the method
        // never returns.
        throw (T) thrown;
    }
}
