/*
 * Symmetric encryption helpers built on javax.crypto that turn bytes into Base64 text and back
 * into a UTF-8 string.
 */
package io.tomato.api;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the app's key; cipher text travels as Base64. A failure gives "".
 */
public final class AESHandler {
    public static final String KEY = "YOUR_AES_KEY_16B";

    public String encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the UTF-8 bytes of KEY. AES accepts only 16, 24 or 32 bytes, and any
            // other length makes init throw.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // decrypt only reverses encrypt's output: it takes NO_WRAP Base64 in and reads the
            // plaintext as UTF-8.
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
