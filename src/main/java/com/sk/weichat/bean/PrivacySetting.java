package com.sk.weichat.bean;

import java.io.Serializable;

public class PrivacySetting implements Serializable {
    /** 1: deleting a single chat also clears its history on the server. */
    private int isSkidRemoveHistoryMsg;
    /** 1: the account may be logged in on several devices. */
    private int multipleDevices;

    public int getIsSkidRemoveHistoryMsg() { return isSkidRemoveHistoryMsg; }
    public void setIsSkidRemoveHistoryMsg(int v) { this.isSkidRemoveHistoryMsg = v; }
    public int getMultipleDevices() { return multipleDevices; }
    public void setMultipleDevices(int multipleDevices) { this.multipleDevices = multipleDevices; }
}
