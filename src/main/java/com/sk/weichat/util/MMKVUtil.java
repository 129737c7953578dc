/*
 * Static wrappers over one multi-process MMKV store, opened once when the class loads, for saving
 * and reading strings, booleans, ints and longs by key.
 */
package com.sk.weichat.util;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class MMKVUtil {

    /**
     * The third argument is MMKV's crypt key parameter. The same instance serves every method
     * here.
     */
    private final static MMKV mmkv = MMKV.mmkvWithID("mmkv", MMKV.MULTI_PROCESS_MODE, "mt");

    //存储
    public static void saveString(String key, String value) {
        mmkv.encode(key, value);
    }

    //获取
    public static String getString(String key) {
        // Returns null when the key is absent.
        return mmkv.decodeString(key);
    }

    //获取
    public static String getString(String key, String def) {
        String s = mmkv.decodeString(key);
        // An empty stored string also yields def, just as a missing key does.
        if (!TextUtils.isEmpty(s)) {
            return s;
        } else {
            return def;
        }
    }

    //存储
    public static void saveBool(String key, Boolean value) {
        mmkv.encode(key, value);
    }

    //获取
    public static Boolean getBool(String key) {
        // MMKV returns false for a missing key, and 0 from the int and long readers.
        return mmkv.decodeBool(key);
    }

    //存储
    public static void saveInt(String key, long value) {
        mmkv.encode(key, value);
    }

    //获取
    public static int getInt(String key) {
        return mmkv.decodeInt(key);
    }

    //存储
    public static void saveLong(String key, long value) {
        mmkv.encode(key, value);
    }

    //获取
    public static long getLong(String key) {
        return mmkv.decodeLong(key);
    }


    //判断是否包含
    public static boolean isContainsKey(String key) {
        return mmkv.containsKey(key);
    }

    //移除K/V
    public static void remove(String key) {
        mmkv.removeValueForKey(key);
    }


}
