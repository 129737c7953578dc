/*
 * Stores pending history-pull tasks as ORMLite rows, each with an _id the database generates on
 * insert. taskId is a separate long that callers set through its setter, and every field is a
 * plain value with no checks.
 */
package com.sk.weichat.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** A pending pull of a group's history: the messages between startTime and endTime. */
@DatabaseTable
public class MsgRoamTask implements Serializable {
    /**
     * Filled in by the database on insert; no accessor exposes it.
     */
    @DatabaseField(generatedId = true)
    private int _id;
    @DatabaseField
    private long taskId;
    @DatabaseField
    private String ownerId;
    @DatabaseField
    private String userId;
    /**
     * startTime and endTime bound the range, but nothing here checks that the start comes before
     * the end.
     */
    @DatabaseField
    private long startTime;
    @DatabaseField
    private long endTime;
    /**
     * Kept as a String beside the two times; it stays null until set.
     */
    @DatabaseField
    private String startMsgId;

    public long getTaskId() { return taskId; }
    public void setTaskId(long taskId) { this.taskId = taskId; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public String getStartMsgId() { return startMsgId; }
    public void setStartMsgId(String startMsgId) { this.startMsgId = startMsgId; }
}
