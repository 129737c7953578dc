/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. encrypt and decrypt use the key and iv fields of a lazily created
 * shared instance, while the WithKey pair take both values per call. All four build a fresh Cipher
 * on each call, so no cipher state is shared between calls. Decryption reverses encryption only
 * when both sides use the same key and IV bytes.
 */
package com.welvarix.php.yahu.data.source.utils.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    public static AESUtil instance;
    /**
     * The key's byte length picks the AES variant (16, 24 or 32 bytes), and any other length makes
     * cipher.init throw. The IV must be exactly 16 bytes.
     */
    public final String key = "AES_KEY_16_CHARS";
    public final String iv = "0000000000000000";

    public AESUtil() {
    }

    /**
     * Creates the instance on first use and returns that same object on later calls.
     */
    public static AESUtil getInstance() {
        if (instance == null) {
            instance = new AESUtil();
        }
        return instance;
    }

    public String decrypt(String srcMsg) throws Exception {
        byte[] raw = key.getBytes(StandardCharsets.US_ASCII);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivspec);
        byte[] decrypted = cipher.doFinal(Base64.decode(srcMsg, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * 使用传入的 key/iv 解密。
     */
    public String decryptWithKey(String srcMsg, String apiKey, String apiIv) throws Exception {
        byte[] raw = apiKey.getBytes(StandardCharsets.US_ASCII);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivspec = new IvParameterSpec(apiIv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivspec);
        byte[] decrypted = cipher.doFinal(Base64.decode(srcMsg, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public String encrypt(String srcMsg) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivspec);
        cipher.getBlockSize();
        byte[] dataBytes = srcMsg.getBytes(StandardCharsets.UTF_8);
        // PKCS5 padding always adds at least one byte. For example, 5 input bytes give 16 output
        // bytes, and 16 input bytes give 32.
        byte[] encrypted = cipher.doFinal(dataBytes);
        // Base64.DEFAULT breaks long output into lines and ends it with a newline.
        return new String(Base64.encode(encrypted, Base64.DEFAULT));
    }

    /** 使用传入的 key/iv 加密 */
    public String encryptWithKey(String srcMsg, String apiKey, String apiIv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = apiKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec ivspec = new IvParameterSpec(apiIv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivspec);
        cipher.getBlockSize();
        byte[] dataBytes = srcMsg.getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = cipher.doFinal(dataBytes);
        return new String(Base64.encode(encrypted, Base64.DEFAULT));
    }
}
