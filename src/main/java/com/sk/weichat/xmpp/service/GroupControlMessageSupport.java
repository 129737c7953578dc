/*
 * Holds pure type checks and a duplicate check for group control traffic, which the dispatcher
 * runs before touching any local state.
 */
package com.sk.weichat.xmpp.service;

import android.text.TextUtils;

import com.sk.weichat.bean.RoomMember;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.util.LogUtils;

import java.util.List;

/**
 * Decisions for group-control traffic.
 */
public final class GroupControlMessageSupport {

    private GroupControlMessageSupport() {
    }

    /**
     * Control types are the tip types plus four extra codes, so for example 931 counts as control
     * but not as tip.
     */
    public static boolean isGroupControlType(int type) {
        return isGroupTipType(type)
                || type == 931
                || type == 933
                || type == 935
                || type == 932;
    }

    public static boolean isGroupTipType(int type) {
        // Ranges are inclusive: 920 passes through 915..925, while 910 and 914 match no range and
        // return false.
        return (type >= 401 && type <= 403)
                || (type >= 901 && type <= 907)
                || type == 913
                || type == 934
                || (type >= 915 && type <= 925)
                || type == 930;
    }

    public static boolean shouldFetchRoom(ChatMessage message, List<RoomMember> roomMembers) {
        // Only a non-null, empty member list on a type 907 message asks for a fetch; a null list
        // leads the dispatcher to dispatch the tip instead.
        return message != null
                && message.type == 907
                && roomMembers != null
                && roomMembers.isEmpty();
    }

    public static boolean shouldIgnoreDuplicateControl(String ownerJid, ChatMessage message) {
        // A null message, or one without an object id, is treated as a duplicate, so callers drop
        // it.
        if (message == null || TextUtils.isEmpty(message.getObjectId())) {
            LogUtils.e("msg_muc", "Return 4");
            return true;
        }
        if (MessageIdempotencyService.shouldIgnoreDuplicateGroupControl(ownerJid, message)) {
            LogUtils.e("msg_muc", "Return 5");
            return true;
        }
        return false;
    }

}
