/*
 * Carries a room's description as plain serializable fields, each with a getter and setter. member
 * holds the logged user's own membership, apart from the members list of the room. isNeedVerify is
 * stored as an int but read back as a boolean.
 */
package com.sk.weichat.bean.message;

import java.io.Serializable;
import java.util.List;

/** A group room as the server describes it, with the logged user's own membership. */
public class MucRoom implements Serializable {
    private String id;
    private String jid;
    private String name;
    private String desc;
    /** The creator. */
    private String userId;
    /** 1: joining needs the owner's approval. */
    private int isNeedVerify;
    /**
     * isSecretGroup and encryptType are raw ints, returned unchanged; this class gives their
     * values no meaning.
     */
    private int isSecretGroup;
    private int encryptType;
    /**
     * A single entry for the logged user, filled separately from the members list and not looked
     * up in it.
     */
    private MucRoomMember member;
    /**
     * May be null when the room was loaded without its member list; the getter returns it as set.
     */
    private List<MucRoomMember> members;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getJid() { return jid; }
    public void setJid(String jid) { this.jid = jid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    /**
     * Only exactly 1 gives true, so 0 or any other value reads as false.
     */
    public boolean isNeedVerify() { return isNeedVerify == 1; }
    public void setIsNeedVerify(int isNeedVerify) { this.isNeedVerify = isNeedVerify; }
    public int getIsSecretGroup() { return isSecretGroup; }
    public void setIsSecretGroup(int isSecretGroup) { this.isSecretGroup = isSecretGroup; }
    public int getEncryptType() { return encryptType; }
    public void setEncryptType(int encryptType) { this.encryptType = encryptType; }
    public MucRoomMember getMember() { return member; }
    public void setMember(MucRoomMember member) { this.member = member; }
    public List<MucRoomMember> getMembers() { return members; }
    public void setMembers(List<MucRoomMember> members) { this.members = members; }
}
