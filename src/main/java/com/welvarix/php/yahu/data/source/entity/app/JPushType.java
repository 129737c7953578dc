package com.welvarix.php.yahu.data.source.entity.app;

/**
 * The extras of a JPush notification, read by YaHuJPushReceiver when the notification is opened:
 * {"type": "0100"} opens the inbox, "0200" the instant dynamics, "0400" the main screen.
 */
public class JPushType {

    private String type;

    public String getType() {
        return type;
    }
}
