/*
 * Builds small JSON objects by hand from string fields, escaping each value through fastjson. It
 * also reads a string field from a fastjson object, returning an empty string whenever the read
 * cannot give a value.
 */
package com.sk.weichat.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JsonUtils {

    public static String initJsonContent(String title, String link, String thumb) {
        StringBuilder json = new StringBuilder();
        json.append("{");
        json.append("\"title\":\"");
        json.append(escape(title));
        json.append("\",\"url\":\"");
        json.append(escape(link));
        json.append("\",\"img\":\"");
        json.append(escape(thumb));
        json.append("\"}");
        return json.toString();
    }

    /**
     * Parameters map to keys by position, so permission is written under "reason"; every value, a
     * null one included, is written as a JSON string.
     */
    public static String initJsonContent(String userId, String userName, String roomJid, String isInvite, String permission) {
        StringBuilder json = new StringBuilder();
        json.append("{");
        json.append("\"userIds\":\"");
        json.append(escape(userId));
        json.append("\",\"userNames\":\"");
        json.append(escape(userName));
        json.append("\",\"roomJid\":\"");
        json.append(escape(roomJid));
        json.append("\",\"isInvite\":\"");
        json.append(escape(isInvite));
        json.append("\",\"reason\":\"");
        json.append(escape(permission));
        json.append("\"}");
        return json.toString();
    }

    /**
     * 转义字符串中的 JSON 特殊字符，null 保持为 "null"
     */
    private static String escape(String value) {
        if (value == null) {
            return "null";
        }
        // fastjson quotes and escapes the value, and dropping the first and last character keeps
        // only the escaped body, so a"b becomes a\"b.
        String quoted = JSON.toJSONString(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    public static String fromAt(JSONObject jsonObject, String key) {
        try {
            // A null object, an empty key, a missing or null value, or any exception all give "".
            if (jsonObject == null || TextUtils.isEmpty(key)) {
                return "";
            }
            try {
                String value = jsonObject.getString(key);
                if (value == null) {
                    return "";
                }
                return value;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } catch (Throwable ignored) {
            return "";
        }
    }
}
