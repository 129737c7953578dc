// Stand-in for JPush (cn.jpush.android, not served by any registry): a notification and its
// extras (JSON). No pushes arrive through the stand-in, so none is ever made by it.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId + ", title='"
                + notificationTitle + "', content='" + notificationContent + "', extras='" + notificationExtras + "'}";
    }
}
