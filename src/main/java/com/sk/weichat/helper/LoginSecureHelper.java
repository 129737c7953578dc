package com.sk.weichat.helper;

import android.text.TextUtils;
import android.util.Base64;

import com.sk.weichat.util.secure.MD5;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encrypted parts of the login exchange: what the client sends is AES-encrypted under a key
 * made from its login key; what the server answers (EncryptedData) is AES-encrypted under a key
 * made from the answer's code. The key is the MD5 of the text; the cipher text is Base64.
 */
public final class LoginSecureHelper {
    private LoginSecureHelper() {
    }

    public static String encrypt(String plain, String keyText) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, keyText)
                    .doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain login result of an answer; null when it cannot be read. */
    public static String decodeLoginResult(String code, String data) {
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, code)
                    .doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String keyText) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(MD5.encrypt(keyText), "AES"));
        return cipher;
    }
}
