/*
 * Carries the profile fields to update: accountName, birthday, aliasName, qq, wechat, email and
 * idNum, all as strings. There is no constructor with arguments, so each field starts as null and
 * is filled only by its setter. birthday is plain text and is not parsed or checked here.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * 修改用户信息请求
 */

public class UpdateUserInfoRequest {
    private String accountName;
    private String birthday;
    private String aliasName;
    private String qq;
    private String wechat;
    private String email;
    private String idNum;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }
}
