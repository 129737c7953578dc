/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package com.sk.weichat.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String toMD5(String inputStr) {
        MessageDigest messageDigest = null;
        StringBuilder hexString = new StringBuilder();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that encoding.
            messageDigest.update(inputStr.getBytes());
            byte[] digest = messageDigest.digest();
            int i;
            for (byte b : digest) {
                i = b;
                // Java bytes are signed. Adding 256 maps -3 to 253, which prints as "fd".
                if (i < 0) {
                    i += 256;
                }
                // Pads with a leading zero so each byte gives two digits: 10 becomes "0a", not
                // "a".
                if (i < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(i));
            }
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required JDK algorithm. This rethrows the checked exception as an unchecked
            // one.
            throw new RuntimeException(e);
        }
        return hexString.toString();

    }

}
