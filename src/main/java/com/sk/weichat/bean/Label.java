/*
 * Persists friend labels as ORMLite rows, one row per label, each with an _id the database
 * generates on insert. Rows are found through the indexed userId column, and every field is read
 * and written through plain getters and setters that do no checks.
 */
package com.sk.weichat.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** A friend label (group) of the logged user (userId): its name and the ids of its members. */
@DatabaseTable
public class Label implements Serializable {
    @DatabaseField(generatedId = true)
    private int _id;
    /**
     * Indexed, so queries that filter labels by their owning user need not scan the whole table.
     */
    @DatabaseField(index = true)
    private String userId;
    @DatabaseField
    private String groupId;
    @DatabaseField
    private String groupName;
    /**
     * Members are held as one String column, not as a relation; this class neither parses nor
     * checks its format.
     */
    @DatabaseField
    private String userIdList;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getUserIdList() { return userIdList; }
    public void setUserIdList(String userIdList) { this.userIdList = userIdList; }
}
