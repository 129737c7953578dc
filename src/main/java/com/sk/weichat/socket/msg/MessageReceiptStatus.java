package com.sk.weichat.socket.msg;

/** Tells the server that messages arrived (command 11): their ids, comma separated. */
public class MessageReceiptStatus extends AbstractMessage {
    private String messageId;
    private int status;

    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
