/*
 * Caches room members locally as ORMLite rows, one row per member of a room, each with a
 * database-generated _id that get_id and set_id expose. Rows are found by the indexed roomId,
 * while role and createTime are plain numbers the class never checks.
 */
package com.sk.weichat.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** A member of a room as kept locally: role 1 owner, 2 admin, 3 member. */
@DatabaseTable
public class RoomMember implements Serializable {
    @DatabaseField(generatedId = true)
    private int _id;
    /**
     * Indexed, so loading every member of one room does not scan the table.
     */
    @DatabaseField(index = true)
    private String roomId;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String userName;
    /** The name the member uses in this room. */
    @DatabaseField
    private String cardName;
    /**
     * Stored as a raw int; values outside 1 to 3 are accepted unchanged.
     */
    @DatabaseField
    private int role;
    @DatabaseField
    private long createTime;

    public int get_id() { return _id; }
    public void set_id(int id) { this._id = id; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getCardName() { return cardName; }
    public void setCardName(String cardName) { this.cardName = cardName; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
}
