/*
 * Carries how and where to open a page: an openType string and two URL strings, openUrl and url.
 * Each has a setter and stays null until set.
 */
package com.welvarix.php.yahu.data.source.entity.common;

public class UrlPageResponse {
    private String openType;
    private String openUrl;
    private String url;

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
