/*
 * Holds a registration success response: three URL strings for the top, title and center, plus a
 * list of entries. Every field has a getter and setter and starts as null. A missing key therefore
 * leaves its field null, and an absent list stays null rather than empty. Callers must check for
 * null before reading or iterating.
 */
package com.welvarix.php.yahu.data.source.entity;

import java.util.List;

public class RegisterSucResponse {
    private String registerTopUrl;
    private String registerTitleUrl;
    private String centerTitleUrl;
    private List<RegisterSucListBean> registerSucList;

    public String getRegisterTopUrl() {
        return registerTopUrl;
    }

    public void setRegisterTopUrl(String registerTopUrl) {
        this.registerTopUrl = registerTopUrl;
    }

    public String getRegisterTitleUrl() {
        return registerTitleUrl;
    }

    public void setRegisterTitleUrl(String registerTitleUrl) {
        this.registerTitleUrl = registerTitleUrl;
    }

    public String getCenterTitleUrl() {
        return centerTitleUrl;
    }

    public void setCenterTitleUrl(String centerTitleUrl) {
        this.centerTitleUrl = centerTitleUrl;
    }

    public List<RegisterSucListBean> getRegisterSucList() {
        return registerSucList;
    }

    public void setRegisterSucList(List<RegisterSucListBean> registerSucList) {
        this.registerSucList = registerSucList;
    }

    /**
     * Each entry carries a title, a detail text and a url. The class is static, so an entry can be
     * created without an enclosing response instance.
     */
    public static class RegisterSucListBean {
        private String detail;
        private String title;
        private String url;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
