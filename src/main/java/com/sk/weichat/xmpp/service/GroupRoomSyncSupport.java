/*
 * Loads the owner's membership view of a room from the server and rebuilds local room state from
 * it. fetchAndSaveRoom is the entry point: it may first hand a clone of the message to the
 * callback with a locally ensured room, then calls handleGroupUpdate, which requests the room
 * asynchronously. A response without a member entry records a kick tombstone and wipes local data.
 * A response with one clears tombstones where allowed, writes the group record and members through
 * create, and calls onRoomReady. HandleSyncMoreLogin tombstones gate both create and the response
 * handling.
 */
package com.sk.weichat.xmpp.service;

import android.text.TextUtils;

import com.mt.chat.internal.FlowableWrapper;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.RoomMember;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.bean.message.MucRoom;
import com.sk.weichat.bean.message.MucRoomMember;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.broadcast.MucGroupUpdateUtil;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.db.dao.RoomMemberDao;
import com.sk.weichat.net.subscirber.BaseSubscriber;
import com.sk.weichat.storeage.AppStorage;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.ui.message.HandleSyncMoreLogin;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.Base64;
import com.sk.weichat.util.GroupMineInfoSyncGateway;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.util.TimeUtils;
import com.sk.weichat.util.secure.RSA;
import com.sk.weichat.util.secure.SecureChatUtil;
import com.sk.weichat.xmpp.CoreService;

import java.util.HashMap;

/**
 * Shared logic for loading the latest remote MUC state and rebuilding local room data.
 */
public final class GroupRoomSyncSupport {

    /**
     * Receives a message together with a group record that is ready to hold it.
     */
    public interface Callback {
        void onRoomReady(ChatMessage chatMessage, Friend roomFriend);
    }

    private GroupRoomSyncSupport() {
    }

    public static Friend syncRoom(String ownerJid, MucRoom item, CoreService service, boolean networkOwnership) {
        return create(ownerJid, item, service, networkOwnership);
    }

    private static Friend create(String ownerJid, MucRoom item, CoreService service, boolean networkOwnership) {
        // Secret groups are skipped entirely when secure chat is disabled in the config.
        if (!AppStorage.getStorage().getConfig().isOpenSecureChat() && item != null && item.getIsSecretGroup() == 1
        ) {
            return null;
        }
        if (item == null || item.getMember() == null) {
            return null;
        }
        // A tombstoned room is never rebuilt here; handleGroupUpdate clears the tombstone first
        // when a message is allowed to revive the room.
        if (HandleSyncMoreLogin.isGroupKickTombstone(ownerJid, null, item.getJid())) {
            return null;
        }

        Friend mucFriend = FriendDao.getInstance().getFriend(ownerJid, item.getJid());
        // bCreate stays true unless a record with room flag 1 already exists under the room jid.
        boolean bCreate = true;
        if (mucFriend != null) {
            if (mucFriend.getRoomFlag() == 1) {
                bCreate = false;
            }
        }
        // networkOwnership forces an existing record to be overwritten with server values;
        // otherwise an existing group only gets its encrypt type updated.
        if (bCreate || networkOwnership) {
            if (bCreate) {
                mucFriend = new Friend();
            }
            mucFriend.setOwnerId(ownerJid);
            mucFriend.setUserId(item.getJid());

            mucFriend.setNickName(item.getName());
            mucFriend.setDescription(item.getDesc());
            // Content is only initialised on a new record, so existing content is kept on a
            // refresh.
            if (bCreate) {
                mucFriend.setContent("");
            }
            mucFriend.setRoomId(item.getId());
            mucFriend.setRoomFlag(1);
            mucFriend.setStatus(2);
            // Group status is forced to 0 on every rebuild, which lets the status check in
            // handleGroupUpdate pass.
            mucFriend.setGroupStatus(0);
            if (bCreate || networkOwnership) {
                // timeSend takes the member create time, and isMessageNotAfterLocalRejoin later
                // compares message times against it.
                mucFriend.setTimeSend(item.getMember().getCreateTime());
            }

            mucFriend.setEncryptType(item.getEncryptType());
            mucFriend.setIsSecretGroup(item.getIsSecretGroup());
            mucFriend.setOfflineNoPushMsg(item.getMember().getOfflineNoPushMsg());
            mucFriend.setTopTime(item.getMember().getOpenTopChatTime());

            // Restore the group chat key and store it encrypted.
            if (!TextUtils.isEmpty(item.getMember().getChatKeyGroup())) {
                try {
                    String privateKey = SecureChatUtil.getRSAPrivateKey(ownerJid);
                    String chatKey = new String(RSA.decryptFromBase64(
                            item.getMember().getChatKeyGroup(),
                            Base64.decode(privateKey)
                    ));
                    // We restore the chat key, so again protect it before storing.
                    mucFriend.setChatKeyGroup(SecureChatUtil.encryptChatKey(item.getJid(), chatKey));
                } catch (Exception e) {
                    LogUtils.e("msg", "设置chatKey失败-->");
                    // 设置失败,添加标识
                    mucFriend.setIsLostChatKeyGroup(mucFriend.getUserId(), 1); // 标记

                }
            }

            FriendDao.getInstance().createOrUpdateFriend("HandleSyncMoreLogin", mucFriend);

            // Each listed member is saved as a single row under the room id, with the remark name
            // preferred over the nickname as the card name.
            if (item.getMembers() != null) {
                for (int i = 0; i < item.getMembers().size(); i++) {
                    RoomMember member = new RoomMember();
                    member.setRoomId(item.getId());
                    member.setUserId(item.getMembers().get(i).getUserId());
                    member.setUserName(item.getMembers().get(i).getNickName());
                    if (TextUtils.isEmpty(item.getMembers().get(i).getRemarkName())) {
                        member.setCardName(item.getMembers().get(i).getNickName());
                    } else {
                        member.setCardName(item.getMembers().get(i).getRemarkName());
                    }
                    member.setRole(item.getMembers().get(i).getRole());
                    member.setCreateTime(item.getMembers().get(i).getCreateTime());
                    RoomMemberDao.getInstance().saveSingleRoomMember(item.getId(), member);
                }
            }

            // The getMember entry is saved after the list, using the same field mapping.
            MucRoomMember mucRoomMember = item.getMember();
            if (mucRoomMember != null) {
                RoomMember member = new RoomMember();
                member.setRoomId(item.getId());
                member.setUserId(mucRoomMember.getUserId());
                member.setUserName(mucRoomMember.getNickName());
                if (TextUtils.isEmpty(mucRoomMember.getRemarkName())) {
                    member.setCardName(mucRoomMember.getNickName());
                } else {
                    member.setCardName(mucRoomMember.getRemarkName());
                }
                member.setRole(mucRoomMember.getRole());
                member.setCreateTime(mucRoomMember.getCreateTime());
                RoomMemberDao.getInstance().saveSingleRoomMember(item.getId(), member);
            }
            // Joins the room, passing the current time minus the member create time as the second
            // argument.
            service.joinMucChat(item.getJid(), TimeUtils.sk_time_current_time() - item.getMember().getCreateTime());

            MsgBroadcast.broadcastMsgUiUpdate(AppUtils.getContext());
            MucGroupUpdateUtil.broadcastUpdateUi(AppUtils.getContext());
        } else {
            FriendDao.getInstance().updateEncryptType(item.getJid(), item.getEncryptType());
        }
        return mucFriend;
    }

    public static void fetchAndSaveRoom(CoreService service, String ownerJid, ChatMessage chatMessage, String selfUserId,
                                        Callback callback) {
        // The file path carries the room id for the remote request, so without it nothing happens.
        if (TextUtils.isEmpty(chatMessage.getFilePath())) {
            return;
        }

        // A message addressing the owner as new member skips the local pre-step and relies only on
        // the server response.
        if (GroupMembershipSupport.isNewMemberForMe(ownerJid, chatMessage)) {
            handleGroupUpdate(service, ownerJid, chatMessage, callback);
            return;
        }

        Friend roomFriend = GroupMembershipSupport.prepareLocalRoomForFetch(selfUserId, ownerJid, chatMessage);
        if (roomFriend != null) {
            // The early callback gets a clone and is skipped when the message is already stored
            // for that group.
            if (!MessageIdempotencyService.hasPersistedDuplicate(ownerJid, roomFriend.getUserId(), chatMessage)) {
                callback.onRoomReady(chatMessage.cloneAll(), roomFriend);
            }
        }
        handleGroupUpdate(service, ownerJid, chatMessage, callback);
    }

    /**
     * userId receives the ownerJid of fetchAndSaveRoom, and every id comparison inside the
     * subscriber uses it.
     */
    private static void handleGroupUpdate(CoreService service, String userId, ChatMessage chatMessage, Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", UserStorage.getStorage().getAccessToken());
        params.put("roomId", chatMessage.getFilePath());
        // The gateway receives the token, the room id and the new-member flag, and the result
        // arrives later on the subscriber.
        FlowableWrapper.wrap(GroupMineInfoSyncGateway.getMineInfoInGroupForSync(params,
                        GroupMembershipSupport.isNewMemberForMe(userId, chatMessage)))
                .subscribe(new BaseSubscriber<MucRoom>() {
                    @Override
                    public void onSuccess(MucRoom result, String extractedResponse) {
                        super.onSuccess(result, extractedResponse);
                        if (result == null) {
                            return;
                        }
                        // A response without a member entry is treated as a kick from the room the
                        // response names.
                        if (result.getMember() == null) {
                            String kickedRoomJid = result.getJid();
                            if (TextUtils.isEmpty(kickedRoomJid)) {
                                return;
                            }
                            Friend localMucFriend = FriendDao.getInstance().getFriend(userId, kickedRoomJid);
                            // A new-member message, or one sent no later than the local record's
                            // timeSend, is not allowed to wipe the room, because the record
                            // postdates it.
                            if (GroupMembershipSupport.isNewMemberForMe(userId, chatMessage)
                                    || GroupMembershipSupport.isMessageNotAfterLocalRejoin(localMucFriend, chatMessage)) {
                                return;
                            }
                            // An already tombstoned room with no local record has nothing left to
                            // clear.
                            if (HandleSyncMoreLogin.isGroupKickTombstone(userId, null, kickedRoomJid) && localMucFriend == null) {
                                return;
                            }
                            // Marks the tombstone, then deletes the group record, its message
                            // table and its member rows, and broadcasts UI updates.
                            HandleSyncMoreLogin.markGroupKickTombstone(userId, null, kickedRoomJid, true);
                            GroupMembershipSupport.clearLocalGroupDataAfterKicked(service, userId, localMucFriend, chatMessage, kickedRoomJid);
                            return;
                        }
                        // A kicked room is only revived by an add-member notice addressed to this user.
                        if (HandleSyncMoreLogin.isGroupKickTombstone(userId, null, result.getJid())) {
                            if ((chatMessage.type != 907)
                                    || !TextUtils.equals(chatMessage.getToUserId(), userId)) {
                                return;
                            }
                            HandleSyncMoreLogin.markGroupKickTombstone(userId, null, result.getJid(), false);
                        }
                        // For a new-member message, the tombstone is reset again, this time with
                        // the room id as well as the jid.
                        if (chatMessage.type == 907
                                && TextUtils.equals(chatMessage.getToUserId(), userId)) {
                            HandleSyncMoreLogin.markGroupKickTombstone(userId, result.getId(), result.getJid(), false);
                        }

                        // The new-member flag doubles as networkOwnership, so such a message
                        // overwrites an existing local record with server data.
                        Friend roomFriend = syncRoom(userId, result, service,
                                GroupMembershipSupport.isNewMemberForMe(userId, chatMessage));
                        // A record kept by the else path of create may have a non-zero group
                        // status, and then no callback fires.
                        if (roomFriend != null && roomFriend.getGroupStatus() == 0) {
                            callback.onRoomReady(chatMessage, roomFriend);
                        }
                    }
                });
    }
}
