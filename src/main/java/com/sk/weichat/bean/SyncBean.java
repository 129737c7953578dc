package com.sk.weichat.bean;

import java.io.Serializable;

/**
 * An operation made on another device of the user while this one was offline: the sync message
 * type it stands for (800 the user, 801 a friend, 802 a room) and the object it changed.
 */
public class SyncBean implements Serializable {
    private int type;
    private String objectId;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getObjectId() { return objectId; }
    public void setObjectId(String objectId) { this.objectId = objectId; }
}
