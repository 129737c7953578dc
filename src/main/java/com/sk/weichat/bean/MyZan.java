/*
 * Persists notices about the logged user's moments as ORMLite rows, one row per like, comment or
 * reply, so they outlast a restart until read. The indexed systemid and loginUserId columns serve
 * lookups of one notice by its message and of all notices of one user. zanbooleanyidu holds the
 * read flag as an int, and huiFu tells likes, replies and comments apart. Every field is a plain
 * value with a getter and setter and no checks.
 */
package com.sk.weichat.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A like, comment or reply on a moment of the logged user (loginUserId), kept until read
 * (zanbooleanyidu 0 unread). systemid is the message's packetId.
 */
@DatabaseTable
public class MyZan implements Serializable {
    /**
     * Generated by the database on insert; no accessor exposes it, so rows are found through the
     * indexed columns.
     */
    @DatabaseField(generatedId = true)
    private int _id;
    /**
     * Indexed, so a single notice can be found without scanning the table.
     */
    @DatabaseField(index = true)
    private String systemid;
    /**
     * Indexed, so all notices of one logged user can be loaded together.
     */
    @DatabaseField(index = true)
    private String loginUserId;
    @DatabaseField
    private String fromUserId;
    @DatabaseField
    private String fromUsername;
    @DatabaseField
    private String toUsername;
    /**
     * Kept as a String, not a number, so this class does no time parsing or ordering.
     */
    @DatabaseField
    private String sendTime;
    /**
     * Stored as an int column rather than a boolean; the setter accepts any int unchanged.
     */
    @DatabaseField
    private int zanbooleanyidu;
    @DatabaseField
    private String circleUserId;
    @DatabaseField
    private int type;
    @DatabaseField
    private String content;
    @DatabaseField
    private String contentUrl;
    /** "101" a like, "102" a reply; empty for a comment. */
    @DatabaseField
    private String huiFu;

    public String getSystemid() { return systemid; }
    public void setSystemid(String systemid) { this.systemid = systemid; }
    public String getLoginUserId() { return loginUserId; }
    public void setLoginUserId(String loginUserId) { this.loginUserId = loginUserId; }
    public String getFromUserId() { return fromUserId; }
    public void setFromUserId(String fromUserId) { this.fromUserId = fromUserId; }
    public String getFromUsername() { return fromUsername; }
    public void setFromUsername(String fromUsername) { this.fromUsername = fromUsername; }
    public String getToUsername() { return toUsername; }
    public void setToUsername(String toUsername) { this.toUsername = toUsername; }
    public String getSendTime() { return sendTime; }
    public void setSendTime(String sendTime) { this.sendTime = sendTime; }
    public int getZanbooleanyidu() { return zanbooleanyidu; }
    public void setZanbooleanyidu(int zanbooleanyidu) { this.zanbooleanyidu = zanbooleanyidu; }
    public String getCircleUserId() { return circleUserId; }
    public void setCircleUserId(String circleUserId) { this.circleUserId = circleUserId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getContentUrl() { return contentUrl; }
    public void setContentUrl(String contentUrl) { this.contentUrl = contentUrl; }
    public String getHuiFu() { return huiFu; }
    public void setHuiFu(String huiFu) { this.huiFu = huiFu; }
}
