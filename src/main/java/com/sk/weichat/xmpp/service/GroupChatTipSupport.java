/*
 * Turns incoming group tip messages into local effects plus a display text. Covered cases are
 * file, nickname, room name, disband, kick or quit, notice, ban, invite, admin, invisible or
 * guardian, and the group-control codes. handle saves the incoming type, resolves display names
 * through GroupTipSupport, then rewrites the message as a group tip of type 10 and branches on the
 * saved type. Each branch updates DAOs, listeners or broadcasts and usually hands the rewritten
 * message to GroupTipPersistenceSupport.saveAndNotify, keyed by the group's id. Codes 915–925 are
 * delegated to GroupControlActionSupport, which decides whether anything is stored. Several paths
 * return without storing a tip.
 */
package com.sk.weichat.xmpp.service;

import android.content.Intent;
import android.text.TextUtils;

import com.mt.chat.internal.ChatLabelBuilder;
import com.mt.chat.internal.PathBuilder;
import com.mt.chat.internal.UniqueIdGenerator;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.broadcast.MucGroupUpdateUtil;
import com.sk.weichat.db.dao.ChatMessageDao;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.db.dao.RoomMemberDao;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.ui.message.HandleSyncMoreLogin;
import com.sk.weichat.ui.mucfile.XfileUtils;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.BroadcastSendCompat;
import com.sk.weichat.xmpp.CoreService;
import com.sk.weichat.xmpp.ListenerManager;
import com.bradetix.mtchat.R;

import org.json.JSONException;

/**
 * 群消息中「聊天页提示语」类消息的处理：
 * 群文件/昵称/群名/解散/踢出/公告/禁言/邀请/管理员/隐身与守护者 等提示消息。
 */
public final class GroupChatTipSupport {

    /**
     * Static-only helper; the private constructor blocks instances.
     */
    private GroupChatTipSupport() {
    }

    /**
     * @param toUserId 当前登录用户 id
     * @param userId   传给 {@link GroupTipSupport#resolveDisplayNames} 用于解析显示名
     * @param friend   目标群 Friend（可能为 null）
     */
    public static void handle(CoreService service, String toUserId, String userId, ChatMessage message, Friend friend) {
        // The incoming type is saved because the message is rewritten to type 10 below. Every
        // branch test reads this saved value, never message.type.
        int type = message.type;
        String fromUserId = message.getFromUserId();
        String fromUserName = message.getFromUserName();
        String toUserId1 = message.getToUserId();
        // Names are resolved once from both the login id and userId. fromNickName and toNickName
        // are the sender and target names inserted into every tip text below.
        GroupTipSupport.DisplayNames nameText = GroupTipSupport.resolveDisplayNames(
                toUserId, friend, fromUserId, fromUserName, toUserId1, userId);
        String fromNickName = nameText.getFromUserName();
        String toNickName = nameText.getToUserName();

        // Marking the message as a group tip of type 10 happens before any branch. Paths that
        // return early, such as a filtered ban or an unknown 930 content, still leave the caller's
        // message mutated this way.
        message.setGroup(true);
        message.type = 10;
        if (type == 402 || type == 401) {// 群文件提示
            String tip = GroupTipSupport.buildGroupFileTip(AppUtils.getContext(), type, fromNickName, message.getFilePath());
            message.setContent(tip);
            // The tip is saved under the group Friend's userId, so this branch needs a non-null
            // friend.
            GroupTipPersistenceSupport.saveAndNotify(toUserId, friend.getUserId(), message);
        } else if (type >= 915 && type <= 925) {// 群组管理设置（916 为入群验证）
            // 916 is routed separately because applyGroupVerifyTip returns the conversation id to
            // save under. On a JSONException the trace is only printed, and the tip is neither
            // stored nor notified.
            if (type == 916) {
                try {
                    GroupTipPersistenceSupport.saveAndNotify(toUserId,
                            GroupControlActionSupport.applyGroupVerifyTip(AppUtils.getContext(), message), message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (GroupControlActionSupport.applyGroupManagementSetting(
                    AppUtils.getContext(), toUserId, friend, message, type, toNickName)) {
                GroupTipPersistenceSupport.saveAndNotify(toUserId, message.getObjectId(), message);
            }
        } else if (type == 901) {// 群组中设置昵称
            String content = message.getContent();
            // The renamed member is the logged-in user. The Friend's room nickname is updated in
            // memory and in the DB, then listeners and stored messages are updated, but only for a
            // non-empty name. For example, content "Bob" still yields the tip "<toNickName>
            // <update text>‘Bob’".
            if (!TextUtils.isEmpty(toUserId1) && toUserId1.equals(toUserId)) {
                if (!TextUtils.isEmpty(content)) {
                    friend.setRoomMyNickName(content);
                    FriendDao.getInstance().updateRoomMyNickName(friend.getUserId(), content);
                    ListenerManager.getInstance().notifyNickNameChanged(friend.getUserId(), toUserId1, content);
                    ChatMessageDao.getInstance().updateNickName(toUserId, friend.getUserId(), toUserId1, content);
                }
                message.setContent(ChatLabelBuilder.begin(toNickName, " ")
                        .append(AppUtils.getContext().getString(R.string.message_object_update_nickname))
                        .append("‘").append(content).append("’").toString());
                // 修改群名片
                GroupTipPersistenceSupport.saveAndNotify(toUserId, friend.getUserId(), message);
            } else {
                // Another member was renamed. The tip is stored first, then listeners and that
                // member's stored messages get the new name. There is no empty check here, so
                // empty content is passed on as is.
                message.setContent(ChatLabelBuilder.begin(toNickName, " ")
                        .append(AppUtils.getContext().getString(R.string.message_object_update_nickname))
                        .append("‘").append(content).append("’").toString());
                GroupTipPersistenceSupport.saveAndNotify(toUserId, friend.getUserId(), message);
                // 昵称变更
                ListenerManager.getInstance().notifyNickNameChanged(friend.getUserId(), toUserId1, content);
                ChatMessageDao.getInstance().updateNickName(toUserId, friend.getUserId(), toUserId1, content);
            }
        } else if (type == 902) {// 修改了群名称
            String mucName = message.getContent();
            FriendDao.getInstance().updateMucFriendRoomName(friend.getUserId(), mucName);
            // The fixed "ROOMNAMECHANGE" string takes the member-id slot that the 901 branch fills
            // with a member's id.
            ListenerManager.getInstance().notifyNickNameChanged(friend.getUserId(), "ROOMNAMECHANGE", mucName);
            message.setContent(
                    fromNickName + " " + AppUtils.getContext().getString(R.string.Message_Object_Update_RoomName) + mucName);
            GroupTipPersistenceSupport.saveAndNotify(toUserId, friend.getUserId(), message);
        } else if (type == 903) {// 解散群组
            // When the sender equals the target, every local trace of the group is removed: the
            // Friend row, the message table and the member table. Unread counts and the UI are
            // then refreshed, and no tip is stored.
            if (fromUserId.equals(toUserId1)) {
                FriendDao.getInstance().deleteFriend(toUserId, message.getObjectId());
                ChatMessageDao.getInstance().deleteMessageTable(toUserId, message.getObjectId());
                RoomMemberDao.getInstance().deleteRoomMemberTable(message.getObjectId());
                MsgBroadcast.broadcastMsgNumReset(service);
                MsgBroadcast.broadcastMsgUiUpdate(AppUtils.getContext());
                MucGroupUpdateUtil.broadcastUpdateUi(service);// 通讯录页面刷新
            } else {
                // 退出群聊并标记群已解散
                service.exitMucChat(message.getObjectId());
                // Group status 2 is written for the Friend before the disbanded tip is stored
                // under the group's objectId.
                FriendDao.getInstance().updateFriendGroupStatus(toUserId, friend.getUserId(), 2);
                message.setContent(AppUtils.getContext().getString(R.string.tip_disbanded));
                GroupTipPersistenceSupport.saveAndNotify(toUserId, message.getObjectId(), message);
            }
            // Runs for both disband paths.
            ListenerManager.getInstance().notifyDeleteMucRoom(message.getObjectId());
        } else if (type == 904) {// 踢出群 / 退群
            // The affected member is the logged-in user.
            if (toUserId1.equals(toUserId)) {// 涉及自己
                // Own quit: the user leaves the MUC, then the Friend, member and message tables
                // are deleted. After that, control falls through to the save below.
                if (fromUserId.equals(toUserId1)) {// 自己主动退群
                    service.exitMucChat(friend.getUserId());

                    FriendDao.getInstance().deleteFriend(toUserId, friend.getUserId());
                    RoomMemberDao.getInstance().deleteRoomMemberTable(message.getObjectId());
                    ChatMessageDao.getInstance().deleteMessageTable(toUserId, friend.getUserId());
                    MsgBroadcast.broadcastMsgNumReset(service);
                    MsgBroadcast.broadcastMsgUiUpdate(AppUtils.getContext());
                    MucGroupUpdateUtil.broadcastUpdateUi(service);
                } else {
                    // 自己被他人踢出
                    String groupId = friend != null ? friend.getUserId() : message.getObjectId();
                    if (TextUtils.isEmpty(groupId)) {
                        groupId = message.getFilePath();
                    }
                    if (TextUtils.isEmpty(groupId)) {
                        return;
                    }
                    // 消息不晚于本地重新入群时忽略
                    if (GroupMembershipSupport.isMessageNotAfterLocalRejoin(friend, message)) {
                        return;
                    }
                    // 已记录过被踢且本地没有该群时不再重复处理
                    if (HandleSyncMoreLogin.isGroupKickTombstone(toUserId, message.getFilePath(), groupId) && friend == null) {
                        return;
                    }
                    // The kick time is recorded before the tombstone is set and local data is
                    // cleared.
                    GroupKickTombstoneStore.markKicked(toUserId, groupId, message.getTimeSend());
                    // 记录被踢标记，避免重复清理本地数据和重复广播
                    HandleSyncMoreLogin.markGroupKickTombstone(toUserId, message.getFilePath(), groupId, true);
                    GroupMembershipSupport.clearLocalGroupDataAfterKicked(service, toUserId, friend, message, groupId);
                    ListenerManager.getInstance().notifyMyBeDelete(groupId);
                    // A kick of the logged-in user ends here without storing a tip.
                    return;
                }
                // Reached only after an own quit; the tip is saved under the group id even though
                // that group's rows were deleted above.
                GroupTipPersistenceSupport.saveAndNotify(toUserId, friend.getUserId(), message);
                return;
            }
            // Another member left (sender equals target) or was kicked (sender differs).
            if (fromUserId.equals(toUserId1)) {// 退群
                message.setContent(ChatLabelBuilder.begin(toNickName, " ")
                        .append(AppUtils.getContext().getString(R.string.quit_group))
                        .toString());
            } else {// 踢别人
                message.setContent(ChatLabelBuilder.begin(toNickName, " ")
                        .append(AppUtils.getContext().getString(R.string.kicked_out_group))
                        .toString());
            }
            // Updates the departed member's local record with mode 1 and no name; the invite
            // branch uses mode 0 with a name. The room-status broadcast then carries -1.
            GroupTipSupport.updateRoomMember(1, friend.getRoomId(), toUserId1, null);
            MsgBroadcast.broadcastMsgRoomUpdateGetRoomStatus(AppUtils.getContext(), friend.getUserId(), -1);

            GroupTipPersistenceSupport.saveAndNotify(toUserId, friend.getUserId(), message);
        } else if (type == 905 || type == 934) {// 群公告
            // The notice event is broadcast with the raw notice text before the content is
            // rewritten into a tip.
            MsgBroadcast.broadcastNewNoticeEvent(service, message.getObjectId(), message.getContent());
            String innerContent = message.getContent();
            if (type == 905) {
                message.setContent(ChatLabelBuilder.begin(fromNickName, " ")
                        .append(AppUtils.getContext().getString(R.string.Message_Object_Add_NewAdv))
                        .append(innerContent)
                        .toString());
            } else {// 编辑了群公告
                message.setContent(ChatLabelBuilder.begin(fromNickName, " ")
                        .append(AppUtils.getContext().getString(R.string.edit_group_notice))
                        .append(innerContent)
                        .toString());
            }
            GroupTipPersistenceSupport.saveAndNotify(toUserId, friend.getUserId(), message);
        } else if (type == 906) {// 禁言
            // Content is the ban end time in epoch seconds. parseLong throws NumberFormatException
            // on non-numeric content, and nothing here catches it.
            long banTime = Long.parseLong(message.getContent());
            // Unless the current user is an internal-auth account, a ban tip is kept only when the
            // logged-in user is its target or sender. Other ban tips return unsaved.
            if (!(UserStorage.getStorage().getUser() != null && UserStorage.getStorage().getUser().isInternalAuthAccount())
                    && !TextUtils.equals(toUserId, toUserId1) && !TextUtils.equals(toUserId, fromUserId)) {
                return;
            }
            // A 3-second margin separates a ban from a lift. With now at 1000 s, banTime 1004
            // gives a ban text with its end formatted "MM-dd HH:mm" from banTime*1000 ms. banTime
            // 1003 or 0 gives the cancel-ban text.
            if (banTime > System.currentTimeMillis() / 1000 + 3) {
                String tempTime = XfileUtils.formatTime(banTime * 1000, "MM-dd HH:mm");
                message.setContent("管理员 " + AppUtils.getContext().getString(R.string.message_object_yes) + toNickName
                        + AppUtils.getContext().getString(R.string.Message_Object_Set_Gag_With_Time) + tempTime);
            } else {
                message.setContent(PathBuilder.begin(toNickName)
                        .append(AppUtils.getContext().getString(R.string.tip_been_cancel_ban_place_holder, "管理员"))
                        .toString());
            }
            // The room-status refresh is passed to saveAndNotify as a callback rather than sent
            // directly.
            GroupTipPersistenceSupport.saveAndNotify(
                    toUserId, friend.getUserId(), message,
                    () -> MsgBroadcast.broadcastMsgRoomUpdateGetRoomStatus(AppUtils.getContext(), friend.getUserId()));
        } else if (type == 907) {// 群组中邀请好友
            String content1;
            // Sender equal to target means the member joined alone, so only the join text is used.
            // Otherwise the text names the inviter and invitee. The invitee is added locally, with
            // filePath as the MUC id, unless it is the logged-in user.
            if (message.getFromUserId().equals(toUserId1)) {
                content1 = ChatLabelBuilder.begin(fromNickName, " ")
                        .append(AppUtils.getContext().getString(R.string.Message_Object_Group_Chat))
                        .toString();
            } else {
                content1 = ChatLabelBuilder.begin(fromNickName, " ")
                        .append(AppUtils.getContext().getString(R.string.message_object_inter_friend))
                        .append(toNickName)
                        .toString();
                String mucId = message.getFilePath();
                if (!toUserId1.equals(toUserId)) {
                    GroupTipSupport.updateRoomMember(0, mucId, message.getToUserId(), toNickName);
                }
            }
            message.setContent(content1);
            // This branch never touches friend: it saves and refreshes under the message's
            // objectId.
            GroupTipPersistenceSupport.saveAndNotify(
                    toUserId, message.getObjectId(), message,
                    () -> MsgBroadcast.broadcastMsgRoomUpdateGetRoomStatus(AppUtils.getContext(), message.getObjectId()));
        } else if (type == 913) {// 管理员管理
            String content = message.getContent();
            if (content.equals("1")) {
                message.setContent(ChatLabelBuilder.begin(fromNickName, " ")
                        .append(AppUtils.getContext().getString(R.string.setting))
                        .append(toNickName)
                        .append(" ")
                        .append(AppUtils.getContext().getString(R.string.message_admin))
                        .toString());
            } else {
                message.setContent(ChatLabelBuilder.begin(fromNickName, " ")
                        .append(AppUtils.getContext().getString(R.string.sip_canceled))
                        .append(toNickName)
                        .append(" ")
                        .append(AppUtils.getContext().getString(R.string.message_admin))
                        .toString());
            }

            RoomMemberDao.getInstance().updateRoomMemberRole(friend.getRoomId(), toUserId1, content.equals("1") ? 2 : 3);
            GroupTipPersistenceSupport.saveAndNotify(
                    toUserId, friend.getUserId(), message,
                    () -> {
                        // The refresh intent carries the room id, the target member and whether
                        // the role was granted. It is sent to this app only, through
                        // BroadcastSendCompat.
                        Intent intent = new Intent();
                        intent.putExtra("roomId", friend.getUserId());
                        intent.putExtra("toUserId", message.getToUserId());
                        intent.putExtra("isSet", content.equals("1"));
                        intent.setAction("com.bradetix.mtchatREFRESH_MANAGER");
                        BroadcastSendCompat.sendSameAppImplicit(service,intent);
                    });
        } else if (type == 930) {// 设置、取消隐身 / 守护者
            String content = message.getContent();
            // content: "1"=设置隐身  "-1"=取消隐身
            //          "2"=设置守护者 "0"=取消守护者
            int tipRes;
            // Only the four listed codes produce a tip; any other content returns without saving.
            switch (content) {
                case "0":
                    tipRes = R.string.tip_cancel_guardian_place_holder;
                    break;
                case "1":
                    tipRes = R.string.tip_set_invisible_place_holder;
                    break;
                case "2":
                    tipRes = R.string.tip_set_guardian_place_holder;
                    break;
                case "-1":
                    tipRes = R.string.tip_cancel_invisible_place_holder;
                    break;
                default:
                    return;
            }
            String tipText = AppUtils.getContext().getString(tipRes, fromNickName, toNickName);
            message.setContent(tipText);
            message.type = 10;
            // A fresh packetId from UniqueIdGenerator replaces the incoming one, so the stored tip
            // gets a new id.
            message.packetId = UniqueIdGenerator.newId("-", "");
            GroupTipPersistenceSupport.saveAndNotify(
                    toUserId, friend.getUserId(), message,
                    () -> MsgBroadcast.broadcastMsgRoleChanged(AppUtils.getContext(), friend.getUserId()));
        }
    }
}
