/*
 * Persists the logged user's new-friend entries as ORMLite rows, each with an _id the database
 * generates on insert. One owner's entries are found through the indexed ownerId column.
 */
package com.sk.weichat.bean.message;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** An entry of the logged user's (ownerId) new-friend list: who, and under which names. */
@DatabaseTable
public class NewFriendMessage implements Serializable {
    @DatabaseField(generatedId = true)
    private int _id;
    /**
     * Indexed, so every entry of one logged user loads without a table scan.
     */
    @DatabaseField(index = true)
    private String ownerId;
    @DatabaseField
    private String toUserId;
    @DatabaseField
    private String toUserName;
    /**
     * A separate column from toUserName; either one may be null.
     */
    @DatabaseField
    private String toRemarkName;
    /**
     * A long whose unit this class does not check; any ordering by it is left to callers.
     */
    @DatabaseField
    private long timeSend;

    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public String getToUserId() { return toUserId; }
    public void setToUserId(String toUserId) { this.toUserId = toUserId; }
    public String getToUserName() { return toUserName; }
    public void setToUserName(String toUserName) { this.toUserName = toUserName; }
    public String getToRemarkName() { return toRemarkName; }
    public void setToRemarkName(String toRemarkName) { this.toRemarkName = toRemarkName; }
    public long getTimeSend() { return timeSend; }
    public void setTimeSend(long timeSend) { this.timeSend = timeSend; }
}
