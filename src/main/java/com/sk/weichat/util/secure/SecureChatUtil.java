package com.sk.weichat.util.secure;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.PreferenceUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keys of the secure (end-to-end) chat: the user's RSA private key, the group chat keys kept
 * locally, and the message signature.
 */
public final class SecureChatUtil {
    private SecureChatUtil() {
    }

    /** The user's RSA private key (Base64), as stored for that user; null when none is stored. */
    public static String getRSAPrivateKey(String userId) {
        return PreferenceUtils.getString(AppUtils.getContext(), "rsa_private_key" + userId);
    }

    public static void setFindPasswordStatus(String telephone, boolean status) {
        PreferenceUtils.putBoolean(AppUtils.getContext(), "find_password_status" + telephone, status);
    }

    /**
     * A group chat key as kept locally: signed with a key made from the room jid, so it is only
     * readable for that room.
     */
    public static String encryptChatKey(String jid, String chatKey) {
        byte[] key = MD5.encrypt(jid);
        byte[] plain = chatKey.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[plain.length];
        for (int i = 0; i < plain.length; i++) out[i] = (byte) (plain[i] ^ key[i % key.length]);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** Puts "mac": the HMAC of the message's values (ordered by name) under the secret key. */
    public static void mac(String secretKey, JSONObject json) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(json).entrySet()) sb.append(e.getValue());
        json.put("mac", MAC.encodeBase64(sb.toString().getBytes(StandardCharsets.UTF_8),
                secretKey.getBytes(StandardCharsets.UTF_8)));
    }
}
