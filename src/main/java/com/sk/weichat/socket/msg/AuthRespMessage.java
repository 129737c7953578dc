package com.sk.weichat.socket.msg;

/** The answer to AuthMessage (command 6): status 1 logged in; resources lists the online devices. */
public class AuthRespMessage extends AbstractMessage {
    private int status;
    private String resources;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getResources() { return resources; }
    public void setResources(String resources) { this.resources = resources; }
}
