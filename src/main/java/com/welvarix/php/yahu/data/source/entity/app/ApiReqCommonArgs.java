/*
 * Bundles the values shared across API requests: sid, token, product, version and plat. Each has a
 * getter and setter, so a caller fills in the session values before the object is sent.
 */
package com.welvarix.php.yahu.data.source.entity.app;

public class ApiReqCommonArgs {
    private String sid;
    private String token;
    private String product;
    /**
     * Only version has a default, the string "android". The other four fields stay null until set.
     */
    private String version = "android";
    private String plat;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }
}
