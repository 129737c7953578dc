/*
 * Holds an openType string and a url string, each with a getter and setter and no validation; both
 * are null until set.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class OnlineCustomerResponse {
    private String openType;
    private String url;


    public String getOpenType() {
        return this.openType;
    }

    public String getUrl() {
        return this.url;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
