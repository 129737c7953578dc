package com.welvarix.php.yahu.data.source.entity.preferential;

/**
 * A promotion. An empty openUrl opens the native detail page by id; otherwise openUrl is opened
 * as openType says.
 */
public class PreferentialResponse {
    private int id;
    private String activityTitle;
    private String activityImageUrl;
    private String activityContent;
    private int receiveNumber;
    private String openUrl;
    private String openType;

    public int getId() {
        return id;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityImageUrl() {
        return activityImageUrl;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public int getReceiveNumber() {
        return receiveNumber;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getOpenType() {
        return openType;
    }
}
