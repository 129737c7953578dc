package com.sk.weichat.socket.msg;

/** A message of the chat socket: its head (id, from, to, chat type) and its own fields. */
public abstract class AbstractMessage {
    public MessageHead messageHead;

    public MessageHead getMessageHead() { return messageHead; }
    public void setMessageHead(MessageHead messageHead) { this.messageHead = messageHead; }
}
