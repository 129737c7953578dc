package com.sk.weichat.bean;

import java.io.Serializable;

/** A user the logged user follows or is friends with, as the server lists them. */
public class AttentionUser implements Serializable {
    private String userId;
    private String toUserId;
    private String toNickName;
    private String remarkName;
    /** 2 friends, -1 blacklisted; other values one-way follows. */
    private int status;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getToUserId() { return toUserId; }
    public void setToUserId(String toUserId) { this.toUserId = toUserId; }
    public String getToNickName() { return toNickName; }
    public void setToNickName(String toNickName) { this.toNickName = toNickName; }
    public String getRemarkName() { return remarkName; }
    public void setRemarkName(String remarkName) { this.remarkName = remarkName; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
