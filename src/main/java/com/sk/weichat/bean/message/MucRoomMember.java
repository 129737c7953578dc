package com.sk.weichat.bean.message;

import java.io.Serializable;

/** A member of a group room: its role and its own settings of the room. */
public class MucRoomMember implements Serializable {
    private String userId;
    private String nickName;
    /** The member's name card in this room; empty when none is set. */
    private String remarkName;
    /** 1 owner, 2 manager, 3 member (lower is more rights). */
    private int role;
    /** When the member joined (ms). */
    private long createTime;
    private int offlineNoPushMsg;
    private long openTopChatTime;
    /** The room's chat key, RSA-encrypted for this member (Base64). */
    private String chatKeyGroup;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getRemarkName() { return remarkName; }
    public void setRemarkName(String remarkName) { this.remarkName = remarkName; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public int getOfflineNoPushMsg() { return offlineNoPushMsg; }
    public void setOfflineNoPushMsg(int offlineNoPushMsg) { this.offlineNoPushMsg = offlineNoPushMsg; }
    public long getOpenTopChatTime() { return openTopChatTime; }
    public void setOpenTopChatTime(long openTopChatTime) { this.openTopChatTime = openTopChatTime; }
    public String getChatKeyGroup() { return chatKeyGroup; }
    public void setChatKeyGroup(String chatKeyGroup) { this.chatKeyGroup = chatKeyGroup; }
}
