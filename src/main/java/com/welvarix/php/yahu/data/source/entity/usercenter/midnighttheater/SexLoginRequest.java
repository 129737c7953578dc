/*
 * Request holding a user id and a password, given to the constructor and replaceable through the
 * setters.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.midnighttheater;

public class SexLoginRequest {

    private String userid;
    private String pwd;

    /**
     * Nothing is checked here, so null or empty values are stored exactly as given.
     */
    public SexLoginRequest(String userid, String pwd) {
        this.userid = userid;
        this.pwd = pwd;
    }

    public String getPwd() {
        return pwd;
    }

    public String getUserid() {
        return userid;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
