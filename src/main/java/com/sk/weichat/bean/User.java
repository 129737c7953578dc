package com.sk.weichat.bean;

import java.io.Serializable;

/** A chat user: the logged user (UserStorage) or one fetched from the server. */
public class User implements Serializable {
    private String userId;
    private String nickName;
    private String account;
    private String telephone;
    private String areaCode;
    private String password;
    /** The saved login password (Base64), filled back into the login form. */
    private String XYZ;
    /** 0 an ordinary user; other values are staff and service accounts. */
    private int userType;
    private int autoDisconnectSocket;
    /** 1 for an account authenticated as the operator's own staff. */
    private int internalAuth;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getTelephone() { return telephone; }
    public void setTelephone(String telephone) { this.telephone = telephone; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }

    /** The telephone without its leading area code ("8613800000000" gives "13800000000"). */
    public String getTelephoneNoAreaCode() {
        if (telephone != null && areaCode != null && telephone.startsWith(areaCode)) {
            return telephone.substring(areaCode.length());
        }
        return telephone;
    }

    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getXYZ() { return XYZ; }
    public void setXYZ(String XYZ) { this.XYZ = XYZ; }
    public int getUserType() { return userType; }
    public void setUserType(int userType) { this.userType = userType; }
    public boolean isOrdinaryUser() { return userType == 0; }
    public boolean isAutoDisconnectSocket() { return autoDisconnectSocket == 1; }
    public void setAutoDisconnectSocket(int autoDisconnectSocket) { this.autoDisconnectSocket = autoDisconnectSocket; }
    public boolean isInternalAuthAccount() { return internalAuth == 1; }
}
