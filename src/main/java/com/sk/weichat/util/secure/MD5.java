/*
 * Hashes text as UTF-8 with MessageDigest: encrypt gives the raw 16 bytes and encryptHex writes
 * each as two lower-case hex digits, 32 characters in all.
 */
package com.sk.weichat.util.secure;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {
    private MD5() {
    }

    /** The 16-byte MD5 digest of the UTF-8 text. */
    public static byte[] encrypt(String content) {
        try {
            return MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lower-case hex of the digest. */
    public static String encryptHex(String content) {
        StringBuilder sb = new StringBuilder();
        // The mask turns the signed byte into 0–255, so -1 becomes 255 and prints as ff.
        for (byte b : encrypt(content)) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
