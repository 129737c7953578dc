/*
 * Private-key RSA decryption only: the key bytes are parsed as PKCS#8 and the Base64 text is
 * decoded without line breaks.
 */
package com.sk.weichat.util.secure;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public final class RSA {
    private RSA() {
    }

    /** Decrypts Base64 RSA (PKCS#1 padding) text with a PKCS#8 private key. */
    public static byte[] decryptFromBase64(String content, byte[] privateKey) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKey));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // doFinal throws on a wrong key or bad padding, and that exception reaches the caller
        // unchanged.
        return cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
    }
}
