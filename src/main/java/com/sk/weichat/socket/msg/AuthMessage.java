package com.sk.weichat.socket.msg;

/** Logs the socket in (command 5): the user's access token and this device. */
public class AuthMessage extends AbstractMessage {
    private String token;
    private String password;
    private String deviceId;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
}
