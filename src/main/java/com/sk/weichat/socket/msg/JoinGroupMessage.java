package com.sk.weichat.socket.msg;

/** Joins a room (command 20), with the messages of the last seconds to be sent again. */
public class JoinGroupMessage extends AbstractMessage {
    private String jid;
    private long seconds;

    public String getJid() { return jid; }
    public void setJid(String jid) { this.jid = jid; }
    public long getSeconds() { return seconds; }
    public void setSeconds(long seconds) { this.seconds = seconds; }
}
