package com.sk.weichat.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** A phone-book contact the server matched to a chat user (status 1: a new friend). */
@DatabaseTable
public class Contact implements Serializable {
    @DatabaseField(generatedId = true)
    private int _id;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String toUserId;
    @DatabaseField
    private String toUserName;
    @DatabaseField
    private String toRemarkName;
    @DatabaseField
    private String toTelephone;
    @DatabaseField
    private int status;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getToUserId() { return toUserId; }
    public void setToUserId(String toUserId) { this.toUserId = toUserId; }
    public String getToUserName() { return toUserName; }
    public void setToUserName(String toUserName) { this.toUserName = toUserName; }
    public String getToRemarkName() { return toRemarkName; }
    public void setToRemarkName(String toRemarkName) { this.toRemarkName = toRemarkName; }
    public String getToTelephone() { return toTelephone; }
    public void setToTelephone(String toTelephone) { this.toTelephone = toTelephone; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
