/*
 * Holds a pay address answer: a single URL, an open type, a deposit open type, an HTML label, a
 * cycle string and two URL lists. The second list is made of OnlinePayUrlListV2Bean pairs of open
 * and API URLs. Setters fill the object and getters return the same references.
 */
package com.welvarix.php.yahu.data.source.entity.deposit;

import java.util.List;

public class OnlinePayUrlOldResponse {

    // 網址
    private String onlinePayUrl;
    // 開啟類型
    private String openType;

    // 充值开启类型
    private String depositOpenType;
    private String htmlLabel;
    /**
     * The getter and setter pass the list reference itself, so later changes a caller makes to
     * that list show up here.
     */
    private List<String> onlinePayUrlList;
    private String cycle;
    /**
     * Each entry carries an openUrl and an apiUrl, and the list stays null when never set.
     */
    private List<OnlinePayUrlListV2Bean> onlinePayUrlListV2;

    public String getCycle() {
        return cycle;
    }

    public String getDepositOpenType() {
        return depositOpenType;
    }

    public String getHtmlLabel() {
        return htmlLabel;
    }

    public String getOnlinePayUrl() {
        return onlinePayUrl;
    }

    public List<String> getOnlinePayUrlList() {
        return onlinePayUrlList;
    }

    public List<OnlinePayUrlListV2Bean> getOnlinePayUrlListV2() {
        return onlinePayUrlListV2;
    }

    public String getOpenType() {
        return openType;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setDepositOpenType(String depositOpenType) {
        this.depositOpenType = depositOpenType;
    }

    public void setHtmlLabel(String htmlLabel) {
        this.htmlLabel = htmlLabel;
    }

    public void setOnlinePayUrl(String onlinePayUrl) {
        this.onlinePayUrl = onlinePayUrl;
    }

    public void setOnlinePayUrlList(List<String> onlinePayUrlList) {
        this.onlinePayUrlList = onlinePayUrlList;
    }

    public void setOnlinePayUrlListV2(List<OnlinePayUrlListV2Bean> onlinePayUrlListV2) {
        this.onlinePayUrlListV2 = onlinePayUrlListV2;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    @Override
    public String toString() {
        // Covers every field except depositOpenType, and the two lists print through
        // List.toString, which calls each bean's toString.
        return "OnlinePayUrlOldResponse{" +
                "onlinePayUrl='" + onlinePayUrl + '\'' +
                ", openType='" + openType + '\'' +
                ", htmlLabel='" + htmlLabel + '\'' +
                ", onlinePayUrlList=" + onlinePayUrlList +
                ", cycle='" + cycle + '\'' +
                ", onlinePayUrlListV2=" + onlinePayUrlListV2 +
                '}';
    }

    /**
     * A pair of URL strings with no checks on either value.
     */
    public static class OnlinePayUrlListV2Bean {

        private String openUrl;
        private String apiUrl;

        public String getApiUrl() {
            return apiUrl;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }

        @Override
        public String toString() {
            // Prints apiUrl before openUrl, the reverse of declaration order, for example
            // OnlinePayUrlListV2Bean{apiUrl='a', openUrl='o'}.
            return "OnlinePayUrlListV2Bean{" +
                    "apiUrl='" + apiUrl + '\'' +
                    ", openUrl='" + openUrl + '\'' +
                    '}';
        }

    }
}
