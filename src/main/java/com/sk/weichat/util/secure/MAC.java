/*
 * encode computes the raw HMAC-MD5 bytes under the given key, and encodeBase64 turns them into
 * one-line Base64 text.
 */
package com.sk.weichat.util.secure;

import android.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HMAC-MD5 signatures of request parameters and messages. */
public final class MAC {
    private MAC() {
    }

    public static byte[] encode(byte[] content, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key, "HmacMD5"));
            return mac.doFinal(content);
        } catch (Exception e) {
            // Checked JCA exceptions become unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String encodeBase64(byte[] content, byte[] key) {
        return Base64.encodeToString(encode(content, key), Base64.NO_WRAP);
    }
}
