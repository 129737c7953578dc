// Stand-in for JPush (cn.jpush.android, not served by any registry): the result of an alias, tag
// or mobile-number operation. The stand-in performs none.
package cn.jpush.android.api;

public class JPushMessage {
    public String alias;
    public int sequence;
    public int errorCode;

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
