/*
 * Turns room control notices that arrive as one-to-one messages into room tip messages and applies
 * their side effects to local room, member and message data. The handler resolves display names
 * first and marks the message as a group message of type 10. It then branches on the original
 * type, which it keeps in a local variable. Most branches rewrite the content into readable tip
 * text and store it through GroupTipPersistenceSupport, some with a callback that sends follow-up
 * broadcasts. Some 903 and 904 cases delete local data instead, while 401 and 402 update the
 * conversation row, and types 915 to 925 are handed to GroupControlActionSupport.
 */
package com.sk.weichat.xmpp.service;

import android.content.Intent;
import android.text.TextUtils;

import com.mt.chat.internal.ChatLabelBuilder;
import com.mt.chat.internal.PathBuilder;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.broadcast.MucGroupUpdateUtil;
import com.sk.weichat.db.dao.ChatMessageDao;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.db.dao.RoomMemberDao;
import com.sk.weichat.ui.message.HandleSyncMoreLogin;
import com.sk.weichat.ui.mucfile.XfileUtils;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.BroadcastSendCompat;
import com.sk.weichat.util.TimeUtils;
import com.sk.weichat.xmpp.CoreService;
import com.sk.weichat.xmpp.ListenerManager;
import com.bradetix.mtchat.R;

import org.json.JSONException;

public final class SingleGroupTipSupport {

    private SingleGroupTipSupport() {
    }

    public static void handle(CoreService service, String currentUserId, String headId,
                              ChatMessage message, Friend friend) {
        // The original type is captured here because message.type is overwritten with 10 below,
        // and every branch tests this local copy.
        int type = message.type;
        String fromUserId = message.getFromUserId();
        String fromUserName = message.getFromUserName();
        String toUserId = message.getToUserId();
        GroupTipSupport.DisplayNames displayNames = GroupTipSupport.resolveDisplayNames(
                currentUserId,
                friend,
                fromUserId,
                fromUserName,
                toUserId,
                headId);
        fromUserName = displayNames.getFromUserName();
        String toUserName = displayNames.getToUserName();
        // Because these are set before branching, every tip stored below is saved as a group
        // message of type 10, whatever its source type.
        message.setGroup(true);
        /// 转换群组消息的类型
        message.type = 10;

        if (type == 901) {
            String newNickName = message.getContent();
            // When the renamed member is the current user, the room nickname is persisted and
            // propagated only if the new name is non-empty, but the tip is saved either way. For
            // any other member, the tip is saved first and listeners and stored messages get the
            // new name afterwards.
            if (!TextUtils.isEmpty(toUserId) && toUserId.equals(currentUserId)) {
                if (!TextUtils.isEmpty(newNickName)) {
                    friend.setRoomMyNickName(newNickName);
                    FriendDao.getInstance().updateRoomMyNickName(friend.getUserId(), newNickName);
                    ListenerManager.getInstance().notifyNickNameChanged(friend.getUserId(), toUserId, newNickName);
                    ChatMessageDao.getInstance().updateNickName(currentUserId, friend.getUserId(), toUserId, newNickName);
                }
                message.setContent(PathBuilder.prefixed(toUserName, " ").append(AppUtils.getContext().getString(R.string.message_object_update_nickname)).append("‘").append(newNickName).append("’").toString());
                GroupTipPersistenceSupport.saveAndNotify(currentUserId, friend.getUserId(), message);
            } else {
                message.setContent(PathBuilder.prefixed(toUserName, " ").append(AppUtils.getContext().getString(R.string.message_object_update_nickname)).append("‘").append(newNickName).append("’").toString());
                GroupTipPersistenceSupport.saveAndNotify(currentUserId, friend.getUserId(), message);
                ListenerManager.getInstance().notifyNickNameChanged(friend.getUserId(), toUserId, newNickName);
                ChatMessageDao.getInstance().updateNickName(currentUserId, friend.getUserId(), toUserId, newNickName);
            }
        } else if (type == 902) {
            String roomName = message.getContent();
            // The room rename reuses the nickname listener, passing the literal "ROOMNAMECHANGE"
            // in the member id slot.
            FriendDao.getInstance().updateMucFriendRoomName(friend.getUserId(), roomName);
            ListenerManager.getInstance().notifyNickNameChanged(friend.getUserId(), "ROOMNAMECHANGE", roomName);
            message.setContent((fromUserName + " " + AppUtils.getContext().getString(R.string.Message_Object_Update_RoomName)) + roomName);
            GroupTipPersistenceSupport.saveAndNotify(currentUserId, friend.getUserId(), message);
        } else if (type == 903) {
            // When sender and target ids are equal, the room's friend row, message table and
            // member table are deleted outright and no tip is saved. Otherwise the user leaves the
            // live room, the room row stays with group status 2, and a tip is stored. Both paths
            // end with notifyDeleteMucRoom.
            if (fromUserId.equals(toUserId)) {
                // 销毁群组
                FriendDao.getInstance().deleteFriend(currentUserId, message.getObjectId());
                ChatMessageDao.getInstance().deleteMessageTable(currentUserId, message.getObjectId());
                RoomMemberDao.getInstance().deleteRoomMemberTable(message.getObjectId());

                MsgBroadcast.broadcastMsgNumReset(service);
                MsgBroadcast.broadcastMsgUiUpdate(AppUtils.getContext());

                /// 通知群组界面去刷新
                MucGroupUpdateUtil.broadcastUpdateUi(service);
            } else {
                service.exitMucChat(message.getObjectId());// 退出群聊
                // 更新群组的状态
                FriendDao.getInstance().updateFriendGroupStatus(currentUserId, friend.getUserId(), 2);
                message.setContent(AppUtils.getContext().getString(R.string.tip_disbanded));
                GroupTipPersistenceSupport.saveAndNotifyWithoutRefresh(
                        currentUserId,
                        message.getObjectId(),
                        message);
            }
            ListenerManager.getInstance().notifyDeleteMucRoom(message.getObjectId());// 通知群组已被删除
        } else if (type == 904) {// 退群踢群的状态
            // Local room data is removed only when the target is the current user; for other
            // targets the branch just records the member change and a tip.
            if (toUserId.equals(currentUserId)) {
                if (fromUserId.equals(toUserId)) {
                    service.exitMucChat(friend.getUserId());// 退出群聊
                    // 删除群组
                    FriendDao.getInstance().deleteFriend(currentUserId, friend.getUserId());
                    RoomMemberDao.getInstance().deleteRoomMemberTable(message.getObjectId());
                    ChatMessageDao.getInstance().deleteMessageTable(currentUserId, friend.getUserId());

                    MsgBroadcast.broadcastMsgNumReset(service);
                    MsgBroadcast.broadcastMsgUiUpdate(AppUtils.getContext());

                    /// 通知群组界面去刷新
                    MucGroupUpdateUtil.broadcastUpdateUi(service);
                } else {
                    // The id used for cleanup falls back from the room friend's id to the object
                    // id, then to the file path. If none is set there is nothing to clear, so the
                    // notice is dropped.
                    String kickedUserId = friend != null ? friend.getUserId() : message.getObjectId();
                    if (TextUtils.isEmpty(kickedUserId)) {
                        kickedUserId = message.getFilePath();
                    }
                    if (TextUtils.isEmpty(kickedUserId)) {
                        return;
                    }
                    // Two cases return before any storage is touched: a kick that is not newer
                    // than the local rejoin is ignored, and an already tombstoned kick whose room
                    // friend is missing is skipped.
                    if (GroupMembershipSupport.isMessageNotAfterLocalRejoin(friend, message)) {
                        return;
                    }
                    if (HandleSyncMoreLogin.isGroupKickTombstone(currentUserId, message.getFilePath(), kickedUserId) && friend == null) {
                        return;
                    }
                    // Tombstones are written before local data is cleared, so a repeat of this
                    // kick is caught by the check above. This path returns without saving a tip.
                    GroupKickTombstoneStore.markKicked(currentUserId, kickedUserId, message.getTimeSend());
                    HandleSyncMoreLogin.markGroupKickTombstone(currentUserId, message.getFilePath(), kickedUserId, true);
                    GroupMembershipSupport.clearLocalGroupDataAfterKicked(service, currentUserId, friend, message, kickedUserId);
                    ListenerManager.getInstance().notifyMyBeDelete(kickedUserId);
                    return;
                }
            } else {
                if (fromUserId.equals(toUserId)) {
                    // 成员主动退出群
                    message.setContent(PathBuilder.prefixed(toUserName, " ").append(AppUtils.getContext().getString(R.string.quit_group)).toString());
                } else {
                    // XXX被踢出群聊
                    message.setContent(PathBuilder.prefixed(toUserName, " ").append(AppUtils.getContext().getString(R.string.kicked_out_group)).toString());
                }
                // The departed member goes to updateRoomMember with code 1, and the room status
                // broadcast carries -1 for the member count.
                GroupTipSupport.updateRoomMember(1, friend.getRoomId(), toUserId, null);
                // 群状态通知以及群聊天页面人数的更新
                MsgBroadcast.broadcastMsgRoomUpdateGetRoomStatus(AppUtils.getContext(), friend.getUserId(), -1);
            }
            GroupTipPersistenceSupport.saveAndNotify(currentUserId, friend.getUserId(), message);
        } else if (type == 907) {

            // 如果群通知发的不是XX创建的群聊 那么需要把以下的人员显示到显示到人数上
            if (!message.getFromUserId().equals(toUserId)) {// 将加入的人添加到mRoomMember人员表中
                // The member update uses the room id from the file path, while the tip is stored
                // under the object id. updateRoomMember is skipped when the joined user is the
                // current user.
                String roomObJectId = message.getFilePath();
                if (!toUserId.equals(currentUserId)) {
                    GroupTipSupport.updateRoomMember(0, roomObJectId, message.getToUserId(), toUserName);
                }
                // 这里是邀请人的名字 邀请 XXX '群加入
                message.setContent(PathBuilder.prefixed(fromUserName, " ").append(AppUtils.getContext().getString(R.string.message_object_inter_friend)).append(toUserName).toString());
            } else {
                message.setContent(PathBuilder.prefixed(fromUserName, " ").append(AppUtils.getContext().getString(R.string.Message_Object_Group_Chat)).toString());
            }
            // The room update broadcasts run in the callback, after the tip has been saved.
            GroupTipPersistenceSupport.saveAndNotify(
                    currentUserId,
                    message.getObjectId(),
                    message,
                    () -> {
                        MsgBroadcast.broadcastMsgRoomUpdate(AppUtils.getContext(), message.getObjectId());
                        MsgBroadcast.broadcastMsgRoomUpdateGetRoomStatus(AppUtils.getContext(), message.getObjectId());
                    });
        } else if (type == 934 ||
                type == 905) {
            // The raw notice text is broadcast and captured before the content is rewritten into
            // tip text.
            MsgBroadcast.broadcastNewNoticeEvent(service, message.getObjectId(), message.getContent());
            final String notice = message.getContent();
            if (type == 905) {
                message.setContent(PathBuilder.prefixed(fromUserName, " ").append(AppUtils.getContext().getString(R.string.Message_Object_Add_NewAdv)).append(notice).toString());
            } else {
                message.setContent(PathBuilder.prefixed(fromUserName, " ").append(AppUtils.getContext().getString(R.string.edit_group_notice)).append(notice).toString());
            }
            GroupTipPersistenceSupport.saveAndNotify(currentUserId, friend.getUserId(), message);
        } else if (type == 906) {// 禁言或者解禁
            // 内容为禁言截止时间戳（秒）
            long alltime = Long.parseLong(message.getContent());
            // 表示个人禁言状态
            if (toUserId != null && toUserId.equals(currentUserId)) {
                // 改变成员禁言状态
                FriendDao.getInstance().updateRoomTalkTime(currentUserId, friend.getUserId(), (int) alltime);
                // 通知外界
                ListenerManager.getInstance().notifyMyVoiceBanned(friend.getUserId(), (int) alltime);

            }
            // Content is a ban end in seconds, and a non-numeric value already made Long.parseLong
            // throw above. An end more than three seconds past now counts as an active ban.
            // Example: at now 1000 s, content 1004 gives the timed tip formatted from 1004000 ms,
            // and content 1003 gives the lifted-ban tip.
            if (alltime > (System.currentTimeMillis() / 1000) + 3) {
                String time = XfileUtils.formatTime(alltime * 1000, "MM-dd HH:mm");
                message.setContent("管理员 " + AppUtils.getContext().getString(R.string.message_object_yes) + toUserName + AppUtils.getContext().getString(R.string.Message_Object_Set_Gag_With_Time) + time);
            } else {
                message.setContent(ChatLabelBuilder.of(toUserName)
                        .append(AppUtils.getContext().getString(R.string.tip_been_cancel_ban_place_holder, "管理员"))
                        .toString());
            }

            GroupTipPersistenceSupport.saveAndNotify(
                    currentUserId,
                    friend.getUserId(),
                    message,
                    () -> MsgBroadcast.broadcastMsgRoomUpdateGetRoomStatus(AppUtils.getContext(), friend.getUserId()));
        } else if (type == 913) {//用户在群成员中的身份有更改
            final String content = message.getContent();
            // The intent is created here but filled and sent only in the callback after the tip is
            // saved.
            final Intent intent = new Intent();
            if (content.equals("1")) { //设置为群管理员
                message.setContent(PathBuilder.prefixed(fromUserName, " ").append(AppUtils.getContext().getString(R.string.setting)).append(toUserName).append(" ").append(AppUtils.getContext().getString(R.string.message_admin)).toString());
            } else { //取消管理员
                message.setContent(PathBuilder.prefixed(fromUserName, " ").append(AppUtils.getContext().getString(R.string.sip_canceled)).append(toUserName).append(" ").append(AppUtils.getContext().getString(R.string.message_admin)).toString());
            }
            // Content "1" maps to role 2 and any other content to role 3; the same test picks the
            // tip wording and the isSet extra.
            int role = content.equals("1") ? 2 : 3;
            RoomMemberDao.getInstance().updateRoomMemberRole(friend.getRoomId(), toUserId, role);
            GroupTipPersistenceSupport.saveAndNotify(
                    currentUserId,
                    friend.getUserId(),
                    message,
                    () -> {
                        intent.putExtra("roomId", friend.getUserId());
                        intent.putExtra("toUserId", message.getToUserId());
                        intent.putExtra("isSet", content.equals("1"));
                        intent.setAction("com.bradetix.mtchatREFRESH_MANAGER");
                        BroadcastSendCompat.sendSameAppImplicit(service, intent);
                    });
        } else if (type == 930) {//用户在群成员中的身份有更改
            final String content = message.getContent();
            int tipResId;
            int role = 3;
            // Content "2" gives role 5 and "1" gives role 4, while "0" and "-1" keep the default
            // role 3. Any other value returns with nothing updated or saved.
            switch (content) {
                case "2"://设置为监护人
                    tipResId = R.string.tip_set_guardian_place_holder;
                    role = 5;
                    break;
                case "0"://取消监护人
                    tipResId = R.string.tip_cancel_guardian_place_holder;
                    break;
                case "1"://设置为隐身人
                    tipResId = R.string.tip_set_invisible_place_holder;
                    role = 4;
                    break;
                case "-1"://取消隐身人
                    tipResId = R.string.tip_cancel_invisible_place_holder;
                    break;
                default:
                    return;
            }
            // The chosen string takes the actor's name and the target's name as its two
            // placeholders.
            message.setContent(AppUtils.getContext().getString(tipResId, fromUserName, toUserName));
            RoomMemberDao.getInstance().updateRoomMemberRole(friend.getRoomId(), toUserId, role);
            GroupTipPersistenceSupport.saveAndNotify(
                    currentUserId,
                    friend.getUserId(),
                    message,
                    () -> MsgBroadcast.broadcastMsgRoleChanged(AppUtils.getContext(), friend.getUserId()));
        }
        //调起会话刷新
        if (type == 402 || type == 401) {
            /// 更新会话列表
            String userId = message.getObjectId();
            // For types 401 and 402, the conversation row gets the tip text and is marked unread.
            // The tip is saved without the helper's refresh, so one UI update broadcast follows,
            // and the method returns before the 915 to 925 block.
            String content = GroupTipSupport.buildGroupFileTip(AppUtils.getContext(), type, fromUserName, message.getFilePath());
            FriendDao.getInstance().updateFriendContent(currentUserId, userId, content, type, null, TimeUtils.sk_time_current_time());
            FriendDao.getInstance().markUserMessageUnRead(currentUserId, userId);
            message.setContent(content);
            message.type = 10;
            GroupTipPersistenceSupport.saveAndNotifyWithoutRefresh(currentUserId, userId, message);
            MsgBroadcast.broadcastMsgUiUpdate(AppUtils.getContext());
            return;
        }
        // Within 915 to 925, type 916 is stored under the room id returned by applyGroupVerifyTip,
        // and a JSONException is only logged, so no tip is saved. Other types are stored only when
        // applyGroupManagementSetting returns true.
        if (type >= 915 && type <= 925) {
            if (type == 916) {//入群验证
                try {
                    GroupTipPersistenceSupport.saveAndNotify(
                            currentUserId,
                            GroupControlActionSupport.applyGroupVerifyTip(AppUtils.getContext(), message),
                            message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            if (GroupControlActionSupport.applyGroupManagementSetting(
                    AppUtils.getContext(),
                    currentUserId,
                    friend,
                    message,
                    type,
                    toUserName)) {
                GroupTipPersistenceSupport.saveAndNotify(currentUserId, message.getObjectId(), message);
            }
        }
    }
}
