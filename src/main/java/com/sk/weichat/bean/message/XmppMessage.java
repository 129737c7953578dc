package com.sk.weichat.bean.message;

import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.field.DatabaseField;

/**
 * What every chat message has: its type, id, send time and whether the logged user sent it,
 * plus the lenient readers of the message JSON.
 */
public class XmppMessage {
    @DatabaseField
    public int type;
    @DatabaseField(index = true)
    public String packetId;
    /** Milliseconds; kept as a double, as the message JSON carries it. */
    @DatabaseField
    protected double timeSend;
    @DatabaseField
    public boolean isMySend;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPacketId() { return packetId; }
    public void setPacketId(String packetId) { this.packetId = packetId; }
    public long getTimeSend() { return (long) timeSend; }
    public void setTimeSend(long timeSend) { this.timeSend = timeSend; }
    public boolean isMySend() { return isMySend; }
    public void setMySend(boolean mySend) { this.isMySend = mySend; }

    /** 0 when the key is missing or not a number. */
    protected static int getIntValueFromJSONObject(JSONObject json, String key) {
        try {
            Integer v = json.getInteger(key);
            return v == null ? 0 : v;
        } catch (Exception e) {
            return 0;
        }
    }

    protected static long getLongValueFromJSONObject(JSONObject json, String key) {
        try {
            Long v = json.getLong(key);
            return v == null ? 0 : v;
        } catch (Exception e) {
            return 0;
        }
    }

    protected static double getDoubleFromJSONObject(JSONObject json, String key) {
        try {
            Double v = json.getDouble(key);
            return v == null ? 0 : v;
        } catch (Exception e) {
            return 0;
        }
    }

    protected static String getStringValueFromJSONObject(JSONObject json, String key) {
        try {
            return json.getString(key);
        } catch (Exception e) {
            return null;
        }
    }
}
