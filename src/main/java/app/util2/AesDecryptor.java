package app.util2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import config.SdkConfig;

/**
 * Decrypts the request-signing key the offer wall's server sends at registration: Base64 text,
 * AES (ECB, PKCS5 padding) under the MD5 of the ad app id given to YoumiOffersSdk.init.
 */
public class AesDecryptor {

    public static String decrypt(String encrypted) throws Exception {
        String appKey = SdkConfig.getInstance().adAppId;
        byte[] key = MessageDigest.getInstance("MD5").digest(
                (appKey == null ? "" : appKey).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
