/*
 * Decides what happens to an incoming group tip message. Non-tip types return false so the caller
 * handles them elsewhere, and duplicate or objectless messages are swallowed. Every other message
 * goes to a Callback, either to fetch room state remotely or to dispatch the tip against the local
 * group record.
 */
package com.sk.weichat.xmpp.service;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.RoomMember;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.db.dao.RoomMemberDao;

import java.util.List;

/**
 * Dispatches incoming group-control tip messages.
 */
public final class GroupControlDispatchSupport {

    private GroupControlDispatchSupport() {
    }

    public interface Callback {
        void dispatchTip(ChatMessage message, Friend friend);

        void fetchAndSaveRoom(ChatMessage message);
    }

    public static boolean handleTipControl(String ownerJid, ChatMessage message, Callback callback) {
        if (!GroupControlMessageSupport.isGroupTipType(message.type)) {
            return false;
        }
        if (GroupControlMessageSupport.shouldIgnoreDuplicateControl(ownerJid, message)) {
            return true;
        }

        Friend friend = GroupMembershipSupport.findLocalGroupFriend(ownerJid, message);
        if (friend == null) {
            // With no local group record, only type 907 triggers a remote fetch; other types are
            // dropped but still reported as handled.
            if (message.type == 907) {
                callback.fetchAndSaveRoom(message);
            }
            return true;
        }

        List<RoomMember> roomMembers = RoomMemberDao.getInstance().getRoomMember(message.getFilePath());
        if (GroupControlMessageSupport.shouldFetchRoom(message, roomMembers)) {
            callback.fetchAndSaveRoom(message);
        } else {
            callback.dispatchTip(message, friend);
        }
        return true;
    }

}
