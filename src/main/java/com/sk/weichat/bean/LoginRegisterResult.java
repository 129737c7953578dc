package com.sk.weichat.bean;

/** The result of a password login: the automatic-login keys plus the login token and key. */
public class LoginRegisterResult extends LoginAuto {
    private String userId;
    private String nickName;
    private String loginToken;
    private String loginKey;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getLoginToken() { return loginToken; }
    public void setLoginToken(String loginToken) { this.loginToken = loginToken; }
    public String getLoginKey() { return loginKey; }
    public void setLoginKey(String loginKey) { this.loginKey = loginKey; }
}
