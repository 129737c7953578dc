package com.sk.weichat.socket.msg;

/** The server refused a message (command -1): its code and argument (-2: a word that is not allowed). */
public class ErrorMessage extends AbstractMessage {
    private int code;
    private String arg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getArg() { return arg; }
    public void setArg(String arg) { this.arg = arg; }
}
