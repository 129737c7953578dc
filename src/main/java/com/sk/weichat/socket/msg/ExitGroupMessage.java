/*
 * Carries the jid of the room the client leaves; its only field.
 */
package com.sk.weichat.socket.msg;

/** Leaves a room (command 21). */
public class ExitGroupMessage extends AbstractMessage {
    private String jid;

    public String getJid() { return jid; }
    public void setJid(String jid) { this.jid = jid; }
}
