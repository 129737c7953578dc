/*
 * Provides AES-CBC string encryption and decryption with Base64 text, capped GZIP decompression,
 * Base64 decoding and a letter-based byte encoding. The static encrypt and decrypt methods take
 * their key and IV from the caller. The instance methods use the fixed sKey and ivParameter fields
 * of one lazily created singleton. base64DecodeForOB and main chain Base64 decoding, gunzip and
 * UTF-8 decoding, and every decompress overload ends in the capped stream loop.
 */
package com.welvarix.sport.sdk.core.network.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    //最大解压缩输出字节数，超过则中断，防止 gzip bomb OOM
    static final long MAX_DECOMPRESSED_BYTES = 32 * 1024 * 1024;

    /**
     * Wraps the input in in-memory streams and runs the capped stream loop, which throws on a
     * malformed GZIP header or on output beyond MAX_DECOMPRESSED_BYTES.
     */
    public static byte[] decompress(byte[] data) throws Exception {
        ByteArrayInputStream byteArrayInputStream= new ByteArrayInputStream(data);
        ByteArrayOutputStream byteArrayOutputStream=new  ByteArrayOutputStream();
        decompress(byteArrayInputStream,byteArrayOutputStream);
        byte[] output=byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.flush();
        byteArrayOutputStream.close();
        byteArrayInputStream.close();
        return output;
    }

    /**
     * Chunk size for each read in the capped decompress loop.
     */
    static Integer BUFFER = 1024;

    /**
     * 加密函数
     */
    public static String encrypt(String content, String sKey, String ivParameter) throws Exception {
        // Key bytes use the platform default charset and must total 16, 24 or 32 bytes, and the IV
        // must be 16 bytes, or init throws. PKCS5 padding pads to the next multiple of 16, so a
        // 36-character UUID gives 48 cipher bytes and 64 Base64 characters. Base64.DEFAULT also
        // adds line breaks.
        Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = (sKey.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
        aesCipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = aesCipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        byte[] base64Encoded=Base64.encode(encrypted, Base64.DEFAULT);
        return new String(base64Encoded);
    }

    /**
     * Reverses the instance encrypt: Base64-decodes, then decrypts with the instance key (read as
     * US-ASCII) and IV, and reads the result as UTF-8.
     */
    public String decrypt(String content) throws Exception {
        byte[] keyBytes = sKey.getBytes(StandardCharsets.US_ASCII);
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, key, iv);

        byte[] original = cipher.doFinal(Base64.decode(content,Base64.DEFAULT));
        return new String(original, StandardCharsets.UTF_8);
    }

    /**
     * 解密函数
     */
    public static String decrypt(String content, String sKey, String ivParameter) throws Exception {
        // Mirrors the static encrypt with caller-supplied key and IV. The text must be Base64 of
        // ciphertext whose length is a multiple of 16, or doFinal throws.
        byte[] keyBytes = sKey.getBytes(StandardCharsets.US_ASCII);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        byte[] original = cipher.doFinal(Base64.decode(content,Base64.DEFAULT));
        return new String(original,StandardCharsets.UTF_8);
    }

    //因为构造方法被私有化,外部类初始化AESUtil类的时候会阻止InstanceHolder类的初始化,直到第一次获取instance的时候才会被初始化
    public static AESUtil getInstance(){
        // The JVM initializes InstanceHolder only on this first call, and class initialization
        // runs once under a lock, so every caller gets the same instance.
        return InstanceHolder.instance;
    }

    //静态内部类
    public static final class InstanceHolder{
        static final AESUtil instance=new AESUtil();

        private InstanceHolder() {
        }
    }
    // 解压缩算法
    public static void decompress(InputStream in, OutputStream out) throws Exception {
        // Applies the default cap of 32 × 1024 × 1024 = 33,554,432 bytes.
        decompress(in, out, MAX_DECOMPRESSED_BYTES);
    }

    // 解压缩算法（带解压缩输出字节上限，防止 zip/gzip bomb OOM）
    public static void decompress(InputStream in, OutputStream out, long maxDecompressedBytes) throws Exception {
        // Constructing GZIPInputStream reads the header right away, so bad input fails here. In
        // the loop the running total is checked before each write, so out never receives more than
        // the cap. With cap 2048 and full 1024-byte reads, two chunks are written and the third
        // brings the total to 3072 and throws. The finally block closes the GZIP stream, which
        // also closes in; out is left open for the caller.
        GZIPInputStream ungzip = new GZIPInputStream(in);
        byte[] buffer = new byte[BUFFER];
        int offset = -1;
        long totalWritten = 0L;
        try {
        while ((offset = ungzip.read(buffer, 0, BUFFER)) != -1) {
            totalWritten += offset;
            if (totalWritten > maxDecompressedBytes) {
                // 解压缩输出超过上限，立即中断
                ungzip.close();
                throw new IOException("GZIP 解压输出超过上限 " + maxDecompressedBytes + " bytes");
            }
            out.write(buffer, 0, offset);
        }
        } finally {
            ungzip.close();
        }
    }

    /**
     * Private so that only InstanceHolder can create the instance.
     */
    private AESUtil() {
    }

    public String encrypt(String content) throws Exception {
        Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = (sKey.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
        aesCipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = aesCipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        byte[] base64Encoded=Base64.encode(encrypted, Base64.DEFAULT);
        return new String(base64Encoded);

    }



    /**
     * Key and IV for the instance encrypt and decrypt; both must meet the same length rules as the
     * static methods.
     */
    private final String sKey = "YOUR_16_BYTE_KEY";
    private final String ivParameter = "0000000000000000";


    /**
     * Returns null for null or empty text. Otherwise Android's decoder throws
     * IllegalArgumentException on malformed Base64.
     */
    public static byte[] base64Decode(String text) {
        if (TextUtils.isEmpty(text))
            return null;

        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }

    /**
     * For null or empty text base64Decode returns null, and the ByteArrayInputStream inside
     * decompress then throws NullPointerException.
     */
    public static String base64DecodeForOB(String text) throws Exception {
        byte[] outError= base64Decode(text);
        byte[] output = AESUtil.decompress(outError);
        return new String(output, StandardCharsets.UTF_8);
    }

    /**
     * Each byte becomes two letters from 'a' to 'p', high nibble first, so output is twice the
     * input length. 0x3C gives "dm". Sign extension from >> is masked off by & 0xF, so a byte of
     * -1 gives "pp".
     */
    public static String encodeBytes(byte[] bytes) {
        StringBuilder strBuf = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            strBuf.append((char) (((bytes[i] >> 4) & 0xF) + ((int) 'a')));
            strBuf.append((char) (((bytes[i]) & 0xF) + ((int) 'a')));
        }
        return strBuf.toString();
    }
    public static void main(String[] args) throws Exception {

        StringBuilder stringBuilder = new StringBuilder();

        String encryption = "H4sIAAAAAAAAAGVTS28TMRD+Lz5X7T6S7OO2bVFpePRNkaIe3I2zm2ptR7Y3qEIcEDcucECiEggu\n" +
                "rUAVl6qCf9Q0/RfM2LuJEKs9jGfmm/lmPnvwmvB8PCQpISvEiLMcrNnnq74Px1wLCsf5n9v7j+8w\n" +
                "bPMSD0yuDZhoaWW9oR/1op4fYiwvSBoCXOoNqQRTJDWqZtaxW4uxLkk6opVmmErSJFoh5UTvTJky\n" +
                "Y85IOjiBwGiZU2Arv9dJ/G4Qe/hhE2rbBoHXtS0hxwOGFZuS1AdHWdXGDcWlDfGJDeTa4nw7gwtU\n" +
                "0LPTw5JVDd1JoWQ98deeed4a/GG4tlEc7Rs/zswrmj3nycssy86eBPG26cWdMFidiIIA5apWFVT+\n" +
                "F93xHLqK5aM+y06Pnu4Bmu1sbcr+Th74nkUjO4W7ILsZsXtabqPdQikgfHf54+HievbzZv7+BhJP\n" +
                "mcm4rIXVYtXuJR/CVORgH8yRsqAB2UR6csIUNWMpDmWtBOVMmAOpABni6OViF1ir001dManXaVUt\n" +
                "SKCATNDKnC9coFwrstWtbGQJe8QGW8Ft0M2I4zoRom4YRQmemdZON5SJNDdMm3FzWJB/LC3rQzlx\n" +
                "fHkDO+XICSzFCkjbHrrZAncT/lc1WG9Ujab6Bc2GW8cGdOGyOO7WfM+Lk1ZVzSxVrVLNqJYijZMk\n" +
                "9Ft+LVe6vG0UdZp9/3B3ef1wcXt/9c0pQa0S61iS0yYX1pMNh81uoJ2dCMuqpi4kNNGpmxMX2gpg\n" +
                "/ZjdSMeoqs6dbZavx5TWg8opySXucHmnRs2rEe7Rz77+6vvzt5/mv7/YAXPXBJsusYOTNyd/Ad+n\n" +
                "c+E1BAAA";
        // Splits the multi-line literal and rejoins it without newlines before decoding,
        // gunzipping and printing the UTF-8 text.
        String[] result = encryption.split("\n");

        for (String line : result) {
            stringBuilder.append(line);
        }
        byte[] outError= base64Decode(stringBuilder.toString());
        byte[] output = AESUtil.decompress(outError);
        String out = new String(output, StandardCharsets.UTF_8);
        System.out.println(out);
    }
}
