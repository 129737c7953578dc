package com.sk.weichat.bean;

import java.io.Serializable;

/** A login answer as the server sends it: the key code and the encrypted result. */
public class EncryptedData implements Serializable {
    private String code;
    private String data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
