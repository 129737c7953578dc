/*
 * Plain serializable holder of four login keys, each with a getter and setter and no checks.
 * LoginRegisterResult extends it, so a password login carries these same four keys.
 */
package com.sk.weichat.bean;

import java.io.Serializable;

/** The keys of a chat login, as an automatic login renews them. */
public class LoginAuto implements Serializable {
    /**
     * Each key stays null until its setter is called.
     */
    private String accessToken;
    private String httpKey;
    private String payKey;
    private String messageKey;

    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getHttpKey() { return httpKey; }
    public void setHttpKey(String httpKey) { this.httpKey = httpKey; }
    public String getPayKey() { return payKey; }
    public void setPayKey(String payKey) { this.payKey = payKey; }
    public String getMessageKey() { return messageKey; }
    public void setMessageKey(String messageKey) { this.messageKey = messageKey; }
}
