package com.sk.weichat.bean.message;

import java.io.Serializable;

/** A message of the server's history of a conversation (roaming), as the history request lists it. */
public class ChatRecord implements Serializable {
    private String messageId;
    private String fromUserId;
    private String fromUserName;
    private String toUserId;
    private String toUserName;
    private int type;
    private String content;
    private String objectId;
    private long timeSend;
    private int isEncrypt;
    private int isReadDel;
    private long deleteTime;
    private int isRead;

    /** The app's form of the record; userId is the logged user (it sent what has its id). */
    public ChatMessage toSkMessage(String userId) {
        ChatMessage message = new ChatMessage();
        message.setPacketId(messageId);
        message.setFromUserId(fromUserId);
        message.setFromUserName(fromUserName);
        message.setToUserId(toUserId);
        message.setToUserName(toUserName);
        message.setType(type);
        message.setContent(content);
        message.setObjectId(objectId);
        message.setTimeSend(timeSend);
        message.setIsEncrypt(isEncrypt);
        message.setIsReadDel(isReadDel);
        message.setDeleteTime(deleteTime);
        message.setMySend(userId != null && userId.equals(fromUserId));
        return message;
    }

    public String getMessageId() { return messageId; }
    public long getTimeSend() { return timeSend; }
    public int getIsRead() { return isRead; }
}
