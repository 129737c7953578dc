// Stand-in for JPush (cn.jpush.android, not served by any registry): a custom (in-app) message.
// No pushes arrive through the stand-in, so none is ever made by it.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
