/*
 * Converts between the app's stored chat message and its socket form. fromSkMessage copies an
 * outgoing message's fields and attaches the given head. toSkMessage builds an app message from a
 * received one, taking the packet id, the from/to ids and the group flag from the head. Some names
 * differ between the forms: the file path travels as fileName and the time length as fileTime. The
 * read-delete flag is a boolean in the app form and 0/1 here.
 */
package com.sk.weichat.socket.msg;

/**
 * A chat message on the socket (command 10): the head says who sent it to whom (chatType 1 single,
 * 2 group); the body carries what the app's ChatMessage stores.
 */
public class ChatMessage extends AbstractMessage {
    private String fromUserId;
    private String fromUserName;
    private String toUserId;
    private String toUserName;
    private int type;
    private String content;
    private String objectId;
    private String fileName;
    private int fileSize;
    private int fileTime;
    private String locationX;
    private String locationY;
    private long timeSend;
    /**
     * 1 when the message is deleted after reading, else 0.
     */
    private int isReadDel;
    private int isEncrypt;
    private String signature;
    private long deleteTime;

    /** The socket form of a message the app sends. */
    public static ChatMessage fromSkMessage(com.sk.weichat.bean.message.ChatMessage message, MessageHead head) {
        ChatMessage chat = new ChatMessage();
        // The head is assigned as given, not copied; getMessageId reads the message id from it.
        chat.messageHead = head;
        chat.fromUserId = message.getFromUserId();
        chat.fromUserName = message.getFromUserName();
        chat.toUserId = message.getToUserId();
        chat.toUserName = message.getToUserName();
        chat.type = message.getType();
        chat.content = message.getContent();
        chat.objectId = message.getObjectId();
        // The sender's file path travels in fileName; toSkMessage writes it back into the file
        // path.
        chat.fileName = message.getFilePath();
        chat.fileSize = message.getFileSize();
        chat.fileTime = message.getTimeLen();
        chat.locationX = message.getLocation_x();
        chat.locationY = message.getLocation_y();
        chat.timeSend = message.getTimeSend();
        // getIsReadDel is a boolean, so true becomes 1 and false becomes 0.
        chat.isReadDel = message.getIsReadDel() ? 1 : 0;
        chat.isEncrypt = message.getIsEncrypt();
        chat.signature = message.getSignature();
        chat.deleteTime = message.getDeleteTime();
        return chat;
    }

    /** The app's form of a received message; userId is the logged user (it sent what has its id). */
    public com.sk.weichat.bean.message.ChatMessage toSkMessage(String userId) {
        com.sk.weichat.bean.message.ChatMessage message = new com.sk.weichat.bean.message.ChatMessage();
        // The packet id is null when no head is set.
        message.setPacketId(getMessageId());
        message.setFromUserId(fromUserId);
        message.setFromUserName(fromUserName);
        message.setToUserId(toUserId);
        message.setToUserName(toUserName);
        message.setType(type);
        message.setContent(content);
        message.setObjectId(objectId);
        message.setFilePath(fileName);
        message.setFileSize(fileSize);
        message.setTimeLen(fileTime);
        message.setLocation_x(locationX);
        message.setLocation_y(locationY);
        message.setTimeSend(timeSend);
        message.setIsReadDel(isReadDel);
        message.setIsEncrypt(isEncrypt);
        message.setSignature(signature);
        message.setDeleteTime(deleteTime);
        // Without a head, the from/to ids and the group flag keep the app message's defaults.
        if (messageHead != null) {
            message.setFromId(messageHead.from);
            message.setToId(messageHead.to);
            // Only chatType 2 marks a group; 1 or any other value counts as a single chat.
            message.setGroup(messageHead.chatType == 2);
        }
        // Compares with the body's fromUserId, not the head's from; for example, userId "a" with
        // fromUserId "a" marks the message as sent by this user, and a null userId always gives
        // false.
        message.setMySend(userId != null && userId.equals(fromUserId));
        return message;
    }

    /**
     * Null until a head has been set.
     */
    public String getMessageId() {
        return messageHead == null ? null : messageHead.messageId;
    }

    public String getFromUserId() { return fromUserId; }
    public void setFromUserId(String fromUserId) { this.fromUserId = fromUserId; }
    public String getFromUserName() { return fromUserName; }
    public void setFromUserName(String fromUserName) { this.fromUserName = fromUserName; }
    public String getToUserId() { return toUserId; }
    public void setToUserId(String toUserId) { this.toUserId = toUserId; }
    public String getToUserName() { return toUserName; }
    public void setToUserName(String toUserName) { this.toUserName = toUserName; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getObjectId() { return objectId; }
    public void setObjectId(String objectId) { this.objectId = objectId; }
    public long getTimeSend() { return timeSend; }
    public void setTimeSend(long timeSend) { this.timeSend = timeSend; }
}
