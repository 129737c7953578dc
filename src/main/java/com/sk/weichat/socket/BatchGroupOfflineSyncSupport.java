/*
 * Static helpers for handling one group's response to a batch offline-message pull. They decide
 * whether the response is ignored, turn a null message list into an empty one, and mark unread the
 * part of the count above 100. They also hand the messages to the group listener or queue them,
 * and then extend, delete or re-run the group's roam task depending on whether the server reported
 * more messages than it returned. The class keeps no state of its own; all persistence goes
 * through FriendDao and MsgRoamTaskDao.
 */
package com.sk.weichat.socket;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.MsgRoamTask;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.db.dao.MsgRoamTaskDao;
import com.sk.weichat.socket.msg.ChatMessage;
import com.sk.weichat.socket.msg.PullBatchGroupRespMessage;
import com.sk.weichat.ui.message.HandleSyncMoreLogin;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.xmpp.XMuChatMessageListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BatchGroupOfflineSyncSupport {
    private BatchGroupOfflineSyncSupport() {
    }

    /**
     * True when a local friend record exists with a non-zero group status, or when
     * HandleSyncMoreLogin holds a kick tombstone for this user and group; with a null friend only
     * the tombstone check decides.
     */
    public static boolean shouldIgnoreResponse(String userId, String groupId, Friend friend) {
        return (friend != null && friend.getGroupStatus() != 0) || HandleSyncMoreLogin.isGroupKickTombstone(userId, null, groupId);
    }

    /**
     * Never returns null, so callers can iterate without a check; the empty fallback is immutable,
     * so callers must not add to it.
     */
    public static List<ChatMessage> sanitizeMessageList(PullBatchGroupRespMessage respMessage) {
        List<ChatMessage> messageList = respMessage.getMessageList();
        return messageList != null ? messageList : Collections.emptyList();
    }

    /**
     * Only the part of the count above 100 is marked unread, for example a count of 130 marks 30
     * and a count of 100 marks nothing.
     */
    public static void markUnreadOverflow(String userId, String groupId, PullBatchGroupRespMessage respMessage) {
        if (respMessage.getCount() > 100) {
            FriendDao.getInstance().markUserMessageUnRead(userId, groupId, (int) (respMessage.getCount() - 100));
        }
    }

    /**
     * With a listener, each message is delivered in list order, with the third argument always
     * true; without one, the whole batch is appended to the pending list, which must then be
     * non-null and mutable.
     */
    public static void dispatchMessages(String userId, XMuChatMessageListener listener, List<ChatMessage> pendingOfflineChatMessageList, List<ChatMessage> received) {
        if (listener != null) {
            Iterator<ChatMessage> iterator = received.iterator();
            while (iterator.hasNext()) {
                ChatMessage chatMessage = iterator.next();
                listener.onReceMessage(chatMessage, chatMessage.toSkMessage(userId), true);
            }
        } else {
            pendingOfflineChatMessageList.addAll(received);
        }
    }

    /**
     * True only when the list is non-empty and the server count is larger, e.g. count 50 with 20
     * messages gives true; an empty or null list always gives false.
     */
    public static boolean hasRemainingMessages(PullBatchGroupRespMessage respMessage, List<ChatMessage> list) {
        return respMessage != null && list != null && !list.isEmpty() && respMessage.getCount() > list.size();
    }

    /**
     * Returns the smallest positive timeSend, skipping null messages and non-positive times; e.g.
     * [300, 0, 200] gives 200, and a null list or one with no positive time gives 0.
     */
    public static long getOldestTimeSend(List<ChatMessage> list) {
        if (list == null) {
            return 0L;
        }
        long oldest = Long.MAX_VALUE;
        for (ChatMessage message : list) {
            if (message == null) {
                continue;
            }
            long timeSend = message.getTimeSend();
            if (timeSend > 0 && timeSend < oldest) {
                oldest = timeSend;
            }
        }
        return oldest == Long.MAX_VALUE ? 0L : oldest;
    }

    /**
     * 0 means there is no roam task for this user and group.
     */
    public static long getRoamTaskStartTime(String userId, String groupId) {
        MsgRoamTask roamTask = MsgRoamTaskDao.getInstance().getFriendLastMsgRoamTask(userId, groupId);
        return roamTask == null ? 0L : roamTask.getStartTime();
    }

    public static void updateRoamTask(String userId, String groupId, String groupName, PullBatchGroupRespMessage respMessage,
                               List<ChatMessage> parsedMessages, Runnable startPullBatchGroupOfflineMsgTask) {
        MsgRoamTask roamTask = MsgRoamTaskDao.getInstance().getFriendLastMsgRoamTask(userId, groupId);
        if (roamTask == null) {
            LogUtils.d("batchJoinRoom", "群组：" + groupName + "没有漫游任务");
            return;
        }
        // More messages remain on the server than were parsed: with nothing parsed the pull task
        // is re-run, otherwise the task's end time moves back to the oldest parsed message so the
        // rest can be fetched later.
        if (respMessage.getCount() > parsedMessages.size()) {
            if (parsedMessages.isEmpty()) {
                startPullBatchGroupOfflineMsgTask.run();
                return;
            }
            LogUtils.d("batchJoinRoom", "群组：" + groupName + "，离线消息数量大于实际返回离线消息数量，" +
                    "更新漫游任务endTime");
            MsgRoamTaskDao.getInstance().updateMsgRoamTaskEndTime(userId, groupId, roamTask.getTaskId(), getOldestTimeSend(parsedMessages));
        } else {
            LogUtils.d("batchJoinRoom", "群组：" + groupName + "，离线消息数量小于" + "(理论上不太可能出现小于)/等于实际返回离线消息数量，" +
                    "删除漫游任务");
            // Everything reported was returned, so the roam task is no longer needed and is
            // deleted by its task id.
            MsgRoamTaskDao.getInstance().deleteMsgRoamTask(userId, groupId, roamTask.getTaskId());
        }
    }
}
