/*
 * Applies the local effects of group control messages and rewrites each message's content into a
 * readable tip. The effects are per-room preference flags, Friend and member DB updates, and
 * refresh broadcasts. applyGroupManagementSetting and applyGroupVerifyTip only prepare the message
 * and report where it belongs, leaving storage to the caller. handleAutoDestroyUpdate stores its
 * tip itself, and handleEncryptTypeUpdate stores nothing. The room jid comes from a passed Friend
 * if there is one, then from a local lookup through GroupMembershipSupport, then from the
 * message's objectId.
 */
package com.sk.weichat.xmpp.service;

import android.content.Context;
import android.text.TextUtils;

import com.mt.chat.internal.PairFormatter;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.db.dao.RoomMemberDao;
import com.sk.weichat.util.DateFormatUtil;
import com.sk.weichat.util.PreferenceUtils;
import com.bradetix.mtchat.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群聊天页「群组控制台」消息的执行逻辑（业务副作用在这里完成）：
 * <ul>
 *   <li>{@link #applyGroupManagementSetting} —— 已读显示/公开隐私/成员/私聊/全体禁言/邀请/上传/会议/课程/移交群主（915、917–925）</li>
 *   <li>{@link #applyGroupVerifyTip} —— 入群验证开关或待验证提示</li>
 *   <li>{@link #handleAutoDestroyUpdate} —— 群主修改消息自动销毁时间</li>
 *   <li>{@link #handleEncryptTypeUpdate} —— 群加密类型变更</li>
 * </ul>
 */
public final class GroupControlActionSupport {

    /** 返回本地找到的群 Friend 的 userId（jid），找不到返回 null。 */
    private static String resolveRoomJid(String fromUserId, ChatMessage message) {
        // Unlike the three-argument overload, this one has no objectId fallback.
        Friend roomFriend = GroupMembershipSupport.findLocalGroupFriend(fromUserId, message);
        return roomFriend != null ? roomFriend.getUserId() : null;
    }

    /**
     * 返回群消息对应的 roomJid：
     *  - 优先使用传入的群 Friend；
     *  - 否则查本地群 Friend；
     *  - 都没有时返回消息的 objectId。
     */
    private static String resolveRoomJid(String fromUserId, Friend roomFriend, ChatMessage message) {
        // Example: with a null Friend and no local match, the message's own objectId is returned.
        // It may itself be empty, and the caller checks for that.
        if (roomFriend != null && !TextUtils.isEmpty(roomFriend.getUserId())) {
            return roomFriend.getUserId();
        }
        String resolved = resolveRoomJid(fromUserId, message);
        if (!TextUtils.isEmpty(resolved)) {
            return resolved;
        }
        return message.getObjectId();
    }

    private GroupControlActionSupport() {
    }

    /**
     * 处理群组设置类消息并执行其副作用，同时把 objectId 改为 roomJid。
     * 支持的类型：915、917–924 以及 925（移交群主）。
     *
     * @return 是否识别为群设置消息（调用方据此决定是否进入通用的「入库+通知」流程）。
     */
    public static boolean applyGroupManagementSetting(Context ctx, String fromUserId,
                                                      Friend roomFriend, ChatMessage message,
                                                      int messageType, String toRoomMemberName) {
        // An empty jid returns false, so the caller stores nothing.
        String roomJid = resolveRoomJid(fromUserId, roomFriend, message);
        if (TextUtils.isEmpty(roomJid)) {
            return false;
        }
        // objectId is overwritten before any branch, so the caller's save uses the jid for every
        // recognised code.
        message.setObjectId(roomJid);
        String content = message.getContent();

        if (messageType == 915) {// 1显示已读,0不显示已读
            // Preference keys pair a flag name with the jid, making each flag per room. Codes 915,
            // 917, 918 and 919 treat only "1" as on. Codes 920, 922, 923 and 924 treat anything
            // but "0" as on. For example, content "2" turns ban-all on for 920 but turns read
            // display off for 915.
            PreferenceUtils.putBoolean(ctx, PairFormatter.format("is_show_read", roomJid), "1".equals(content));
            message.setContent(ctx.getString("1".equals(content) ? R.string.tip_owner_enable_read : R.string.tip_owner_disable_read));
        } else if (messageType == 917) {// 0公开群组, 1隐私群组
            message.setContent(ctx.getString("1".equals(content) ? R.string.tip_owner_private : R.string.tip_owner_public));
        } else if (messageType == 918) {// 1开启,0关闭
            message.setContent(ctx.getString("1".equals(content) ? R.string.tip_owner_enable_member : R.string.tip_owner_disable_member));
        } else if (messageType == 919) {// 1私聊开启,0私聊关闭
            PreferenceUtils.putBoolean(ctx, PairFormatter.format("is_send_card", roomJid), "1".equals(content));
            message.setContent(ctx.getString("1".equals(content) ? R.string.tip_owner_enable_chat_privately : R.string.tip_owner_disable_chat_privately));
            MsgBroadcast.broadcastMsgRoomUpdateGetRoomStatus(ctx, roomJid);
        } else if (messageType == 920) {// 非0全体禁言,0取消全体禁言
            PreferenceUtils.putBoolean(ctx, PairFormatter.format("group_all_shut_up", roomJid), !"0".equals(content));
            message.setContent(ctx.getString(!"0".equals(content) ? R.string.tip_now_ban_all : R.string.tip_now_disable_ban_all));
            MsgBroadcast.broadcastMsgRoomUpdateGetRoomStatus(ctx, roomJid);
        } else if (messageType == 921) {// 非0允许成员邀请好友, 0不允许
            // The invite setting is not stored in preferences, and its broadcast carries only 1 or
            // 0, with no room id.
            if (!"0".equals(content)) {
                message.setContent(ctx.getString(R.string.tip_owner_enable_invite));
                MsgBroadcast.broadcastMsgRoomUpdateInvite(ctx, 1);
            } else {
                message.setContent(ctx.getString(R.string.tip_owner_disable_invite));
                MsgBroadcast.broadcastMsgRoomUpdateInvite(ctx, 0);
            }
        } else if (messageType == 922) {// 非0允许成员上传文件, 0不允许
            PreferenceUtils.putBoolean(ctx, PairFormatter.format("is_allow_normal_send_upload", roomJid), !"0".equals(content));
            message.setContent(ctx.getString(!"0".equals(content) ? R.string.tip_owner_enable_upload : R.string.tip_owner_disable_upload));
        } else if (messageType == 923) {// 非0允许成员发起会议, 0不允许
            PreferenceUtils.putBoolean(ctx, PairFormatter.format("is_allow_normal_conference", roomJid), !"0".equals(content));
            message.setContent(ctx.getString(!"0".equals(content) ? R.string.tip_owner_enable_meeting : R.string.tip_owner_disable_meeting));
        } else if (messageType == 924) {// 非0允许成员发送课程, 0不允许
            PreferenceUtils.putBoolean(ctx, PairFormatter.format("is_allow_normal_send_course", roomJid), !"0".equals(content));
            message.setContent(ctx.getString(!"0".equals(content) ? R.string.tip_owner_enable_cource : R.string.tip_owner_disable_cource));
        } else if (messageType == 925) {// 移交群主
            // toUserId 就是新群主
            String newOwnerId = message.getToUserId();
            // The display name falls back from the resolved member name to the message's
            // toUserName, and then to the raw new-owner id.
            String displayName = !TextUtils.isEmpty(toRoomMemberName)
                    ? toRoomMemberName
                    : message.getToUserName();
            if (TextUtils.isEmpty(displayName)) {
                displayName = newOwnerId;
            }
            message.setContent(ctx.getString(R.string.tip_new_group_owner_place_holder, displayName));
            // DB changes happen only when a Friend was passed in; a jid found by lookup changes
            // only the text. Creator and role 1 are set for the new owner only.
            if (roomFriend != null) {
                FriendDao.getInstance().updateRoomCreateUserId(fromUserId, roomJid, newOwnerId);
                RoomMemberDao.getInstance().updateRoomMemberRole(roomFriend.getRoomId(), newOwnerId, 1);
            }
        } else {
            // Unrecognised codes, 916 included, return false, and nothing has been rewritten
            // except objectId.
            return false;
        }
        return true;
    }

    /**
     * 处理入群验证开关或待验证消息（type 916）。
     * <ul>
     *   <li>content == "1" → PreferenceUtils {@code is_need_owner_allow_normal_invite_friend{objectId} = true}（开启入群验证）</li>
     *   <li>content == "0" → PreferenceUtils {@code ...= false}（关闭入群验证）</li>
     *   <li>其它情况 → objectId 是 JSON（isInvite/userIds/roomJid），替换 message.content 文案</li>
     * </ul>
     *
     * @return 开关消息返回 objectId，待验证消息返回 JSON 中的 roomJid
     * @throws JSONException objectId 不是合法 JSON 时
     */
    public static String applyGroupVerifyTip(Context ctx, ChatMessage message) throws JSONException {
        String rawObjectId = message.getObjectId();
        String content = message.getContent();

        // 入群验证开关：content 直接是 "1"/"0"，没有 JSON。
        if (!TextUtils.isEmpty(content) && ("0".equals(content) || "1".equals(content))) {
            // This key appends objectId directly instead of using PairFormatter like the keys
            // above.
            PreferenceUtils.putBoolean(ctx,
                    "is_need_owner_allow_normal_invite_friend" + message.getObjectId(),
                    "1".equals(content));
            message.setContent(ctx.getString(
                    "1".equals(content) ? R.string.tip_group_enable_verify : R.string.tip_group_disable_verify));
            return message.getObjectId();
        }

        // 待验证：objectId 是 JSON
        JSONObject jsonObject = new JSONObject(rawObjectId);
        String isInvite = jsonObject.getString("isInvite");
        if (TextUtils.isEmpty(isInvite)) {
            isInvite = "0";
        }
        if ("0".equals(isInvite)) {
            // The count comes from a comma split: "a,b,c" gives 3. An empty userIds string still
            // splits to one element, so it counts 1.
            String[] userIds = jsonObject.getString("userIds").split(",");
            message.setContent(ctx.getString(R.string.tip_invite_need_verify_place_holder,
                    message.getFromUserName(), userIds.length));
        } else {
            message.setContent(message.getFromUserName() + ctx.getString(R.string.tip_need_verify_place_holder));
        }
        // The room jid from the JSON, not the raw objectId, tells the caller where to store the
        // tip.
        return jsonObject.getString("roomJid");
    }

    /**
     * 群主更新消息自动销毁时间。把 {@code chatRecordTimeOut} 持久化到本地，
     * 并把消息 type 改为提示消息（10）后入库。
     */
    public static void handleAutoDestroyUpdate(Context ctx, String loginUserId, ChatMessage message) {
        // Content must parse as a number, or parseDouble throws. The value is stored on the Friend
        // keyed by objectId and formatted by DateFormatUtil for the tip.
        double autoTimeOut = Double.parseDouble(message.getContent());
        FriendDao.getInstance().updateChatRecordTimeOut(message.getObjectId(), autoTimeOut);
        message.type = 10;
        message.setContent(ctx.getString(R.string.tip_group_owner_update_msg_auto_destroy_time,
                DateFormatUtil.timeStr(autoTimeOut)));
        // Stored without the refresh step used by saveAndNotify.
        GroupTipPersistenceSupport.saveAndNotifyWithoutRefresh(loginUserId, message.getObjectId(), message);
    }

    /**
     * 群加密类型变更。message.content 为 0–3 的加密类型；
     * 解析成功后同步到 FriendDao，并 {@link MsgBroadcast#broadcastMsgRoomUpdateGetRoomStatus} 通知刷新。
     */
    public static void handleEncryptTypeUpdate(Context ctx, String loginUserId, ChatMessage message) {
        int encryptType = parseEncryptType(message);
        // Out-of-range or unparsable types are dropped silently.
        if (encryptType < 0) {
            return;
        }
        // The login id is passed as the lookup user. With no local group found, the update is
        // skipped.
        String roomJid = resolveRoomJid(loginUserId, message);
        if (TextUtils.isEmpty(roomJid)) {
            return;
        }
        FriendDao.getInstance().updateEncryptType(roomJid, encryptType);
        MsgBroadcast.broadcastMsgRoomUpdateGetRoomStatus(ctx, roomJid);
    }

    private static int parseEncryptType(ChatMessage message) {
        // "2" parses to 2; "4", "-1", "x", empty or a null message all yield -1, which the caller
        // treats as invalid.
        if (message == null || TextUtils.isEmpty(message.getContent())) {
            return -1;
        }
        try {
            int v = Integer.parseInt(message.getContent());
            return v >= 0 && v <= 3 ? v : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
