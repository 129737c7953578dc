/*
 * Holds one room's reply to a batch pull; MessageProBuf numbers its fields, together with any
 * inherited ones, in name order, and messageList becomes a repeated field whose entries are nested
 * ChatMessage messages.
 */
package com.sk.weichat.socket.msg;

import java.util.List;

/** A room's missed messages (command 15): count is how many there are, messageList those sent now. */
public class PullBatchGroupRespMessage extends AbstractMessage {
    private String messageId;
    private String jid;
    private long count;
    private List<ChatMessage> messageList;

    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getJid() { return jid; }
    public void setJid(String jid) { this.jid = jid; }
    public long getCount() { return count; }
    public void setCount(long count) { this.count = count; }
    public List<ChatMessage> getMessageList() { return messageList; }
    public void setMessageList(List<ChatMessage> messageList) { this.messageList = messageList; }
}
