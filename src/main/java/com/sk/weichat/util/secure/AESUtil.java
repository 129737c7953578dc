package com.sk.weichat.util.secure;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 for the chat SDK's built-in settings. The key and IV are placeholders, as in the
 * app's own AESUtil: the SDK's encrypted constants cannot be read with them, and decrypt throws.
 */
public class AESUtil {
    private static volatile AESUtil instance;
    private final String key = "AES_KEY_16_CHARS";
    private final String iv = "0000000000000000";

    public static AESUtil getInstance() {
        if (instance == null) {
            synchronized (AESUtil.class) {
                if (instance == null) instance = new AESUtil();
            }
        }
        return instance;
    }

    public String decrypt(String srcMsg) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
        return new String(cipher.doFinal(Base64.decode(srcMsg, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
