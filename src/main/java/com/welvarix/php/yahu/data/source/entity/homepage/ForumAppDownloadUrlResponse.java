/*
 * Holds an openType string and a url with plain getters and setters; both start null and neither
 * is checked.
 */
package com.welvarix.php.yahu.data.source.entity.homepage;

public class ForumAppDownloadUrlResponse {

    private String openType;
    private String url;

    public String getOpenType() {
        return openType;
    }

    public String getUrl() {
        return url;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
