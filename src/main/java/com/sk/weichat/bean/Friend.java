package com.sk.weichat.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A conversation of the logged user (ownerId): a friend (roomFlag 0) or a group room (roomFlag 1,
 * userId is the room jid), with the last message shown in the chat list.
 */
@DatabaseTable
public class Friend implements Serializable {
    @DatabaseField(generatedId = true)
    private int _id;
    @DatabaseField(canBeNull = false, index = true)
    private String ownerId;
    @DatabaseField(canBeNull = false, index = true)
    private String userId;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private String remarkName;
    @DatabaseField
    private String description;
    @DatabaseField
    private String roomId;
    @DatabaseField
    private String roomCreateUserId;
    @DatabaseField
    private String roomMyNickName;
    /** 0 a friend, 1 a group room. */
    @DatabaseField
    private int roomFlag;
    /** 2 a friend (or joined room); other values are strangers, requests, blacklist. */
    @DatabaseField
    private int status;
    /** 0 joined; other values: left, kicked, dissolved. */
    @DatabaseField
    private int groupStatus;
    /** Last message: its type, text and time (ms). */
    @DatabaseField
    private int type;
    @DatabaseField
    private String content;
    @DatabaseField
    private long timeSend;
    @DatabaseField
    private int unReadNum;
    @DatabaseField
    private long topTime;
    @DatabaseField
    private int offlineNoPushMsg;
    @DatabaseField
    private long roomTalkTime;
    /** Days after which messages expire; -1 or 0 keeps them. */
    @DatabaseField
    private double chatRecordTimeOut;
    @DatabaseField
    private int isDevice;
    @DatabaseField
    private int isAtMe;
    @DatabaseField
    private int isSecretGroup;
    @DatabaseField
    private int encryptType;
    @DatabaseField
    private String chatKeyGroup;
    @DatabaseField
    private int isLostChatKeyGroup;
    /** Ticked in a contact picker; not stored. */
    private transient boolean check;

    public int get_id() { return _id; }
    public void set_id(int id) { this._id = id; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getRemarkName() { return remarkName; }
    public void setRemarkName(String remarkName) { this.remarkName = remarkName; }

    public boolean isCheck() { return check; }

    /** The remark the user gave, else the nickname. */
    public String getShowName() {
        return TextUtils.isEmpty(remarkName) ? nickName : remarkName;
    }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getRoomCreateUserId() { return roomCreateUserId; }
    public void setRoomCreateUserId(String roomCreateUserId) { this.roomCreateUserId = roomCreateUserId; }
    public String getRoomMyNickName() { return roomMyNickName; }
    public void setRoomMyNickName(String roomMyNickName) { this.roomMyNickName = roomMyNickName; }
    public int getRoomFlag() { return roomFlag; }
    public void setRoomFlag(int roomFlag) { this.roomFlag = roomFlag; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getGroupStatus() { return groupStatus; }
    public void setGroupStatus(int groupStatus) { this.groupStatus = groupStatus; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getTimeSend() { return timeSend; }
    public void setTimeSend(long timeSend) { this.timeSend = timeSend; }
    public int getUnReadNum() { return unReadNum; }
    public void setUnReadNum(int unReadNum) { this.unReadNum = unReadNum; }
    public long getTopTime() { return topTime; }
    public void setTopTime(long topTime) { this.topTime = topTime; }
    public int getOfflineNoPushMsg() { return offlineNoPushMsg; }
    public void setOfflineNoPushMsg(int offlineNoPushMsg) { this.offlineNoPushMsg = offlineNoPushMsg; }
    public long getRoomTalkTime() { return roomTalkTime; }
    public void setRoomTalkTime(long roomTalkTime) { this.roomTalkTime = roomTalkTime; }
    public double getChatRecordTimeOut() { return chatRecordTimeOut; }
    public void setChatRecordTimeOut(double chatRecordTimeOut) { this.chatRecordTimeOut = chatRecordTimeOut; }
    public int getIsDevice() { return isDevice; }
    public void setIsDevice(int isDevice) { this.isDevice = isDevice; }
    public int getIsAtMe() { return isAtMe; }
    public void setIsAtMe(int isAtMe) { this.isAtMe = isAtMe; }
    public int getIsSecretGroup() { return isSecretGroup; }
    public void setIsSecretGroup(int isSecretGroup) { this.isSecretGroup = isSecretGroup; }
    public int getEncryptType() { return encryptType; }
    public void setEncryptType(int encryptType) { this.encryptType = encryptType; }
    public String getChatKeyGroup() { return chatKeyGroup; }
    public void setChatKeyGroup(String chatKeyGroup) { this.chatKeyGroup = chatKeyGroup; }
    public int getIsLostChatKeyGroup() { return isLostChatKeyGroup; }

    /** Marks (1) or clears (0) the lost group chat key of this room (userId is its jid). */
    public void setIsLostChatKeyGroup(String userId, int isLostChatKeyGroup) {
        this.isLostChatKeyGroup = isLostChatKeyGroup;
    }
}
