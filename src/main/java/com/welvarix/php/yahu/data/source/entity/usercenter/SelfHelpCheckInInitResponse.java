/*
 * Holds the starting state for a check-in screen: counters and amounts as text, a list of activity
 * entries, a list of day strings and a list of platforms. Getters and setters copy values in and
 * out without checks. url, openType and openUrl have getters only. platformList holds
 * UniversalPlatform items, which can be shown directly in a CommonSpinner.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.util.ArrayList;
import java.util.List;

public class SelfHelpCheckInInitResponse {

    /**
     * loopDay is the only numeric field at this level. amount, signNum, mouth and signBalance are
     * strings, so any arithmetic on them needs parsing first.
     */
    private int loopDay;
    private String amount;
    private String signNum;
    private String mouth;
    private String signBalance;
    /**
     * isSign is a String, not a boolean, so callers must compare its text rather than test it
     * directly.
     */
    private String isSign;
    /**
     * url, openType and openUrl have no setters, so within this class they can only be read.
     */
    private String url;
    private String openType;
    private String openUrl;
    private List<ActivityConfigBean> activityConfigList;
    /**
     * Declared as ArrayList rather than List, so setDay accepts only an ArrayList.
     */
    private ArrayList<String> day;
    private List<UniversalPlatform> platformList;

    public int getLoopDay() {
        return loopDay;
    }

    public void setLoopDay(int loopDay) {
        this.loopDay = loopDay;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    public String getMouth() {
        return mouth;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    public String getSignBalance() {
        return signBalance;
    }

    public void setSignBalance(String signBalance) {
        this.signBalance = signBalance;
    }

    public List<ActivityConfigBean> getActivityConfigList() {
        return activityConfigList;
    }

    public void setActivityConfigList(List<ActivityConfigBean> activityConfigList) {
        this.activityConfigList = activityConfigList;
    }

    public ArrayList<String> getDay() {
        return day;
    }

    public void setDay(ArrayList<String> day) {
        this.day = day;
    }

    public List<UniversalPlatform> getPlatformList() {
        return platformList;
    }

    public void setPlatformList(List<UniversalPlatform> platformList) {
        this.platformList = platformList;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getUrl() {
        return url;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    /**
     * Holds one activity entry entirely as strings, including status and type, with three separate
     * icon fields.
     */
    public static class ActivityConfigBean {

        private String status;
        private String scope;
        private String icon3;
        private String icon2;
        private String icon1;
        private String title;
        private String type;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getIcon3() {
            return icon3;
        }

        public void setIcon3(String icon3) {
            this.icon3 = icon3;
        }

        public String getIcon2() {
            return icon2;
        }

        public void setIcon2(String icon2) {
            this.icon2 = icon2;
        }

        public String getIcon1() {
            return icon1;
        }

        public void setIcon1(String icon1) {
            this.icon1 = icon1;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
