package app.callbacks;

import A1.h;

import H1.j_2;

import O1.p_2;

import W1.d_2;

import android.content.Context;

import common.CommonUtils;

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
            h.e("url", url);
            // With PKCS#1 padding, data can be at most the key size minus 11 bytes. For a 2048-bit
            // key that is 245 bytes, and longer input makes doFinal fail.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // Removes the PEM armour and line breaks so only the Base64 body of the X.509 key is
            // decoded.
            String keyBase64 = j_2.g0(j_2.g0(j_2.g0(publicKeyPem, "-----BEGIN PUBLIC KEY-----", ""), "-----END PUBLIC KEY-----", ""), "\n", "");
            byte[] decode = Base64.getDecoder().decode(keyBase64);
            h.d("decode(...)", decode);
            PublicKey generatePublic = keyFactory.generatePublic(new X509EncodedKeySpec(decode));
            h.d("generatePublic(...)", generatePublic);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, generatePublic);
            byte[] bytes = data.getBytes(H1.a_2.a);
            h.d("getBytes(...)", bytes);
            byte[] doFinal = cipher.doFinal(bytes);
            h.d("doFinal(...)", doFinal);
            String encodeToString = Base64.getEncoder().encodeToString(doFinal);
            h.d("encodeToString(...)", encodeToString);
            JSONObject jsonObject = new JSONObject();
            // The server receives only the Base64 ciphertext under "Data".
            jsonObject.put("Data", encodeToString);
            String json = jsonObject.toString();
            h.d("toString(...)", json);
            p_2 mediaType = d_2.t("application/json");
            Charset charset = H1.a_2.a;
            // Uses a charset declared by the media type when there is one. Otherwise it appends a
            // UTF-8 parameter, and the type becomes null if that fails to parse.
            Charset declaredCharset = mediaType.a(null);
            if (declaredCharset != null) {
                charset = declaredCharset;
            } else {
                String withCharset = mediaType + "; charset=utf-8";
                h.e("<this>", withCharset);
                mediaType = null;
                try {
                    mediaType = d_2.t(withCharset);
                } catch (IllegalArgumentException ignored) {
                }
            }
            byte[] bodyBytes = json.getBytes(charset);
            h.d("this as java.lang.String).getBytes(charset)", bodyBytes);
            int length = bodyBytes.length;
            P1.b_2.b(bodyBytes.length, 0, length);
            B.d_2 requestBody = new B.d_2(mediaType, length, bodyBytes, 1);
            enqueue(buildRequest(url, username, password, SqlOperation.INSERT, requestBody), onSuccess, onError);
        } catch (Throwable thrown) {
            // Every failure, checked ones included, propagates unchanged to the caller.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
