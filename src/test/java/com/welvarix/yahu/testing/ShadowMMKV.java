/*
 * Under Robolectric, each mmap id opened through getMMKVWithID, getMMKVWithIDAndSize or
 * getDefaultMMKV gets a numeric handle and its own map. Every encode, decode, count and remove
 * call finds its map by the handle it is passed or, for calls given none, by the handle read from
 * the shadowed MMKV. All state is static, so MMKV objects with the same id share one map until the
 * resetter clears all three maps. Modes, crypt keys, root paths, sizes and expiry arguments are
 * ignored.
 */
package com.welvarix.yahu.testing;

import com.tencent.mmkv.MMKV;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * MMKV keeps its data in a native library built for Android devices, which the JVM cannot load.
 * Under Robolectric this shadow answers MMKV's native calls from maps held in memory, one map per
 * mmap id, so the app's own MMKV code runs unchanged. Registered in robolectric.properties.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Id to handle; an id keeps its handle until reset, so reopening it reaches the same map.
     */
    private static final Map<String, Long> HANDLES = new HashMap<>();
    /**
     * Handle to the values of one id, stored as boxed Boolean, Integer, Long, Float or Double, or
     * as String, String[] or byte[].
     */
    private static final Map<Long, Map<String, Object>> STORES = new HashMap<>();
    /**
     * Reverse of HANDLES, read only by mmapID.
     */
    private static final Map<Long, String> IDS = new HashMap<>();

    /**
     * The MMKV this shadow belongs to, read for its handle by calls that are not passed one.
     */
    @RealObject private MMKV realMMKV;

    /**
     * Robolectric runs this between tests, so values written in one test are not seen by the next,
     * and handles restart at 1.
     */
    @Resetter
    public static synchronized void reset() {
        HANDLES.clear();
        STORES.clear();
        IDS.clear();
    }

    private static synchronized long open(String mmapID) {
        Long handle = HANDLES.get(mmapID);
        if (handle == null) {
            // HANDLES only grows, one entry per new id, until reset, so size + 1 is always unused:
            // ids "a", "b", then "a" again give 1, 2, 1, and 0 is never given out.
            handle = (long) (HANDLES.size() + 1);
            HANDLES.put(mmapID, handle);
            IDS.put(handle, mmapID);
            // LinkedHashMap keeps keys in first-write order, which allKeys returns; rewriting a
            // key keeps its place.
            STORES.put(handle, new LinkedHashMap<>());
        }
        return handle;
    }

    /**
     * A handle that open never returned gives null, and every caller then throws
     * NullPointerException.
     */
    private static Map<String, Object> store(long handle) {
        return STORES.get(handle);
    }

    private long handle() {
        // Reads the shadowed MMKV's nativeHandle field; the lookups below need it to be a handle
        // that open gave out.
        return ReflectionHelpers.getField(realMMKV, "nativeHandle");
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        Object value = store(handle).get(key);
        // A missing key gives the default. The cast is unchecked, so a value stored under another
        // type fails only at the caller: decodeInt on a key written by encodeLong throws
        // ClassCastException when the Long is cast to Integer.
        return value == null ? defaultValue : (T) value;
    }

    private static boolean put(long handle, String key, Object value) {
        store(handle).put(key, value);
        // Always reports success; an existing key is overwritten.
        return true;
    }

    /**
     * The native setup, logging and notification calls do nothing here, and checkProcessMode
     * always passes.
     */
    @Implementation protected static void jniInitialize(String rootDir, String cacheDir, int logLevel, boolean wantLogReDirecting) {}
    @Implementation protected static void setLogLevel(int level) {}
    @Implementation protected static void setCallbackHandler(boolean logReDirecting, boolean hasCallback) {}
    @Implementation protected static void setWantsContentChangeNotify(boolean notify) {}
    @Implementation protected static boolean checkProcessMode(long handle) { return true; }

    /**
     * Mode, crypt key, root path and capacity are ignored: the same id gives the same map whatever
     * they are.
     */
    @Implementation protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) { return open(mmapID); }
    @Implementation protected static long getMMKVWithIDAndSize(String mmapID, int size, int mode, String cryptKey) { return open(mmapID); }
    /**
     * The default instance is the map of id mmkv.default, shared with any getMMKVWithID call for
     * that id.
     */
    @Implementation protected static long getDefaultMMKV(int mode, String cryptKey) { return open("mmkv.default"); }
    @Implementation protected String mmapID() { return IDS.get(handle()); }

    @Implementation protected boolean encodeBool(long h, String key, boolean value) { return put(h, key, value); }
    /**
     * The _2 variants drop the expire argument, so values stored with an expiry never lapse.
     */
    @Implementation protected boolean encodeBool_2(long h, String key, boolean value, int expire) { return put(h, key, value); }
    @Implementation protected boolean decodeBool(long h, String key, boolean defaultValue) { return get(h, key, defaultValue); }
    @Implementation protected boolean encodeInt(long h, String key, int value) { return put(h, key, value); }
    @Implementation protected boolean encodeInt_2(long h, String key, int value, int expire) { return put(h, key, value); }
    @Implementation protected int decodeInt(long h, String key, int defaultValue) { return get(h, key, defaultValue); }
    @Implementation protected boolean encodeLong(long h, String key, long value) { return put(h, key, value); }
    @Implementation protected boolean encodeLong_2(long h, String key, long value, int expire) { return put(h, key, value); }
    @Implementation protected long decodeLong(long h, String key, long defaultValue) { return get(h, key, defaultValue); }
    @Implementation protected boolean encodeFloat(long h, String key, float value) { return put(h, key, value); }
    @Implementation protected boolean encodeFloat_2(long h, String key, float value, int expire) { return put(h, key, value); }
    @Implementation protected float decodeFloat(long h, String key, float defaultValue) { return get(h, key, defaultValue); }
    @Implementation protected boolean encodeDouble(long h, String key, double value) { return put(h, key, value); }
    @Implementation protected boolean encodeDouble_2(long h, String key, double value, int expire) { return put(h, key, value); }
    @Implementation protected double decodeDouble(long h, String key, double defaultValue) { return get(h, key, defaultValue); }
    /**
     * Storing null removes the key, so a later decodeString gives its default and containsKey is
     * false.
     */
    @Implementation protected boolean encodeString(long h, String key, String value) { return value == null ? remove(h, key) : put(h, key, value); }
    @Implementation protected boolean encodeString_2(long h, String key, String value, int expire) { return encodeString(h, key, value); }
    @Implementation protected String decodeString(long h, String key, String defaultValue) { return get(h, key, defaultValue); }
    /**
     * The array is copied on write, but decodeStringSet and decodeBytes return the stored array
     * itself.
     */
    @Implementation protected boolean encodeSet(long h, String key, String[] value) { return value == null ? remove(h, key) : put(h, key, value.clone()); }
    @Implementation protected boolean encodeSet_2(long h, String key, String[] value, int expire) { return encodeSet(h, key, value); }
    /**
     * With no default, a missing key gives null.
     */
    @Implementation protected String[] decodeStringSet(long h, String key) { return get(h, key, null); }
    @Implementation protected boolean encodeBytes(long h, String key, byte[] value) { return value == null ? remove(h, key) : put(h, key, value.clone()); }
    @Implementation protected boolean encodeBytes_2(long h, String key, byte[] value, int expire) { return encodeBytes(h, key, value); }
    @Implementation protected byte[] decodeBytes(long h, String key) { return get(h, key, null); }

    @Implementation protected boolean containsKey(long h, String key) { return store(h).containsKey(key); }
    /**
     * filterExpire is ignored; keys come in first-write order.
     */
    @Implementation protected String[] allKeys(long h, boolean filterExpire) { return store(h).keySet().toArray(new String[0]); }
    @Implementation protected long count(long h, boolean filterExpire) { return store(h).size(); }
    @Implementation protected void removeValueForKey(long h, String key) { store(h).remove(key); }
    /**
     * These take no handle, so the store is found through this instance's nativeHandle; a null
     * keys array throws NullPointerException.
     */
    @Implementation protected void removeValuesForKeys(String[] keys) { for (String key : keys) store(handle()).remove(key); }
    @Implementation protected void clearAll() { store(handle()).clear(); }

    /**
     * Reports success whether or not the key was present.
     */
    private static boolean remove(long h, String key) {
        store(h).remove(key);
        return true;
    }
}
