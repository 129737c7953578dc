/*
 * Builds the text of group file tips, picks the names shown in group member change tips, and
 * mirrors member joins and removals into the local room member table. resolveDisplayNames calls
 * resolveDisplayName once for the sender and once for the target. resolveDisplayName checks the
 * room member table first and the friend table second. A null or empty result always falls back to
 * the raw name the caller passed in. updateRoomMember writes the records that later lookups in
 * resolveDisplayName read.
 */
package com.sk.weichat.xmpp.service;

import android.content.Context;
import android.text.TextUtils;

import com.mt.chat.internal.PathBuilder;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.RoomMember;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.db.dao.RoomMemberDao;
import com.bradetix.mtchat.R;

/**
 * 群聊辅助逻辑。
 * 这里集中收口群文件和群成员变更的通用提示构建。
 */
public final class GroupTipSupport {

    private GroupTipSupport() {
    }

    public static String buildGroupFileTip(Context context, int type, String fileUserName, String fileName) {
        // 402 为删除群文件，其余按上传处理
        int resId = type == 402 ? R.string.message_file_delete : R.string.message_file_upload;
        // Type 402 picks the delete string and any other type picks the upload string, so an
        // unknown type still produces an upload tip.
        return PathBuilder.of(fileUserName, " ").append(context.getString(resId)).append(":").append(fileName).toString();
    }

    /**
     * Order of precedence: the target's card name, used only when the current user's role is 1 and
     * the card name differs from the user name; then the friend remark name when it is non-empty;
     * otherwise null. A null friend returns null without any lookup.
     */
    public static String resolveDisplayName(String userId, Friend friend, String targetUserId) {
        if (friend == null) {
            return null;
        }

        RoomMember roomMember = RoomMemberDao.getInstance().getSingleRoomMember(friend.getRoomId(), userId);
        if (roomMember != null && roomMember.getRole() == 1) {
            RoomMember targetRoomMember = RoomMemberDao.getInstance().getSingleRoomMember(friend.getRoomId(), targetUserId);
            // If the card name is null and the user name is not, equals fails and null is returned
            // here; the caller treats that as empty and keeps the raw name.
            if (targetRoomMember != null && !TextUtils.equals(targetRoomMember.getUserName(), targetRoomMember.getCardName())) {
                // 当前用户角色为 1 时优先使用目标成员的群名片
                return targetRoomMember.getCardName();
            }
        }

        Friend fromFriend = FriendDao.getInstance().getFriend(userId, targetUserId);
        if (fromFriend != null) {
            if (!TextUtils.isEmpty(fromFriend.getRemarkName())) {
                return fromFriend.getRemarkName();
            }
        }
        return null;
    }

    public static DisplayNames resolveDisplayNames(String userId,
                                            Friend friend,
                                            String fromUserId,
                                            String rawFromUserName,
                                            String toUserId,
                                            String rawToUserName) {
        // 先解析发送者，再解析目标成员
        String fromUserName = rawFromUserName;
        String toUserName = rawToUserName;
        // With an empty toUserId no lookup runs at all, and both raw names are returned unchanged.
        if (!TextUtils.isEmpty(toUserId)) {
            String fromDisplayName = resolveDisplayName(userId, friend, fromUserId);
            if (!TextUtils.isEmpty(fromDisplayName)) {
                fromUserName = fromDisplayName;
            }

            // When the target is the current user, the lookup is skipped and the raw target name
            // is kept.
            if (!TextUtils.equals(toUserId, userId)) {
                String toDisplayName = resolveDisplayName(userId, friend, toUserId);
                if (!TextUtils.isEmpty(toDisplayName)) {
                    toUserName = toDisplayName;
                }
            }
        }

        return new DisplayNames(fromUserName, toUserName);
    }

    /**
     * Action 0 inserts a member with role 3 and createTime 0, and any other action deletes by room
     * and user. The card name is set equal to the user name, so resolveDisplayName treats this
     * member as having no separate card name.
     */
    public static void updateRoomMember(int action, String roomId, String userId, String userName) {
        if (action == 0) {
            RoomMember roomMember = new RoomMember();
            roomMember.setRoomId(roomId);
            roomMember.setUserId(userId);
            roomMember.setUserName(userName);
            roomMember.setCardName(userName);
            roomMember.setRole(3);
            roomMember.setCreateTime(0);

            RoomMemberDao.getInstance().saveSingleRoomMember(roomId, roomMember);
            return;
        }

        RoomMemberDao.getInstance().deleteRoomMember(roomId, userId);
    }

    /**
     * Immutable pair that resolveDisplayNames uses to return both names at once.
     */
    public static final class DisplayNames {
        private final String fromUserName;
        private final String toUserName;

        public DisplayNames(String fromUserName, String toUserName) {
            this.fromUserName = fromUserName;
            this.toUserName = toUserName;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getToUserName() {
            return toUserName;
        }
    }
}
