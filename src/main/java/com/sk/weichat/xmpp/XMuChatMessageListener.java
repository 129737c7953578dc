/*
 * Routes incoming group-room messages for the logged-in account to type-specific handling. The
 * constructor registers group-lane handlers on an IncomingMessageProcessor, and onReceMessage
 * wraps each socket message and its parsed bean into a group envelope for the processor to
 * dispatch. Read receipts, recalls, sync messages and type 83 payments go to dedicated methods
 * here. Control, legacy and normal handlers all end in saveGroupMessage, which validates, decrypts
 * and marks the message, then picks a path by type. All handlers share the service and the user id
 * captured once at construction.
 */
package com.sk.weichat.xmpp;

import android.text.TextUtils;

import com.sk.weichat.audio.NoticeVoicePlayer;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.db.dao.ChatMessageDao;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.storeage.AppStorage;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.ui.base.CoreManager;
import com.sk.weichat.ui.message.HandleSecureChatMessage;
import com.sk.weichat.ui.message.HandleSyncMoreLogin;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.util.PreferenceUtils;
import com.sk.weichat.xmpp.handler.GroupControlMessageHandler;
import com.sk.weichat.xmpp.handler.LegacyGroupMessageHandler;
import com.sk.weichat.xmpp.handler.NormalGroupMessageHandler;
import com.sk.weichat.xmpp.handler.PaymentMessageHandler;
import com.sk.weichat.xmpp.handler.ReadReceiptMessageHandler;
import com.sk.weichat.xmpp.handler.RecallMessageHandler;
import com.sk.weichat.xmpp.handler.SyncMessageHandler;
import com.sk.weichat.xmpp.processor.IncomingMessageProcessor;
import com.sk.weichat.xmpp.processor.MessageEnvelope;
import com.sk.weichat.xmpp.service.GroupChatTipSupport;
import com.sk.weichat.xmpp.service.GroupControlActionSupport;
import com.sk.weichat.xmpp.service.GroupControlDispatchSupport;
import com.sk.weichat.xmpp.service.GroupControlMessageSupport;
import com.sk.weichat.xmpp.service.GroupIncomingMessageSupport;
import com.sk.weichat.xmpp.service.GroupRoomSyncSupport;
import com.sk.weichat.xmpp.service.PaymentMessageSupport;
import com.sk.weichat.xmpp.service.RecallMessageSupport;
import com.sk.weichat.xmpp.service.TalkMessageSupport;
import com.bradetix.mtchat.R;

import java.util.List;

public class XMuChatMessageListener {
    /**
     * Read once in the constructor; every DAO query, shield key and "sent by me" check below uses
     * this value.
     */
    private final String mLoginUserId;
    private final CoreService mService;
    private final IncomingMessageProcessor incomingMessageProcessor = new IncomingMessageProcessor();

    public XMuChatMessageListener(CoreService service) {
        mService = service;
        mLoginUserId = UserStorage.getStorage().getUserId();
        // Each handler is bound to the GROUP lane and a callback here, so the processor can hand
        // it envelopes built by MessageEnvelope.forGroup in onReceMessage.
        incomingMessageProcessor.registerHandler(
                new ReadReceiptMessageHandler(MessageEnvelope.Lane.GROUP, this::handleGroupReadReceipt));
        incomingMessageProcessor.registerHandler(
                new RecallMessageHandler(MessageEnvelope.Lane.GROUP, this::handleGroupRecall));
        incomingMessageProcessor.registerHandler(
                new SyncMessageHandler(MessageEnvelope.Lane.GROUP, this::handleGroupSync));
        incomingMessageProcessor.registerHandler(
                new PaymentMessageHandler(MessageEnvelope.Lane.GROUP, new int[]{83},
                        this::handleGroupPayment));
        incomingMessageProcessor.registerHandler(
                new GroupControlMessageHandler(MessageEnvelope.Lane.GROUP,
                        envelope -> saveGroupMessage(envelope.getChatMessage(), envelope.getRoomJid(),
                                envelope.isDelay())));
        incomingMessageProcessor.registerHandler(
                new LegacyGroupMessageHandler(this::saveGroupMessage));
        incomingMessageProcessor.registerHandler(
                new NormalGroupMessageHandler(this::saveGroupMessage));
    }

    /**
     * Delegates tip display for a room event; callers pass the message's to-user name as the room
     * JID.
     */
    private void chatGroup(final String roomJid, final ChatMessage chatMessage, Friend room) {
        GroupChatTipSupport.handle(mService, mLoginUserId, roomJid, chatMessage, room);
    }

    /**
     * Skips null and already-decrypted messages. After decrypting, the flag is true only when the
     * message is unencrypted (isEncrypt 0) or its signature check failed. An encrypted message
     * that passes verification keeps the flag false, so a later call runs decrypt again.
     */
    private void decryptIfNeeded(ChatMessage message) {
        if (message != null && !message.isDecrypted()) {
            ChatMessageDao.getInstance().decrypt(true, message);
            message.setDecrypted(message.getIsEncrypt() == 0 || message.isVerifySignatureFailed());
        }
    }

    /**
     * The string is a label passed to the sync helper; the callback shows the tip once the room is
     * available.
     */
    private void fetchAndSaveRoom(final ChatMessage chatMessage) {
        GroupRoomSyncSupport.fetchAndSaveRoom(mService, mLoginUserId, chatMessage,
                "XMuChatMessageListener.ensureLocalRoomForNewMember",
                (msg, room) -> chatGroup(msg.getToUserName(), msg, room));
    }

    /**
     * Fallback lookup when no local row matches the packet id: rows in the room sharing the
     * incoming message's objectId. Null or empty objectId yields null without a query.
     */
    private com.sk.weichat.bean.message.ChatMessage findLocalPaymentPlaceholderByObjectId(String roomJid, com.sk.weichat.bean.message.ChatMessage chatMessage) {
        if (chatMessage == null || TextUtils.isEmpty(chatMessage.getObjectId())) {
            return null;
        }
        List<com.sk.weichat.bean.message.ChatMessage> localMessages =
                ChatMessageDao.getInstance().getAllSameObjectIdMessages(mLoginUserId, roomJid, chatMessage.getObjectId());
        if (localMessages == null || localMessages.isEmpty()) {
            return null;
        }
        // Returns only a row of the same type sent by this account; otherwise returns null.
        for (com.sk.weichat.bean.message.ChatMessage localMessage : localMessages) {
            if (localMessage == null || localMessage.type != chatMessage.type) {
                continue;
            }
            // A row counts as ours when it is flagged isMySend or its sender id equals the login
            // id; either suffices.
            if (localMessage.isMySend || TextUtils.equals(localMessage.getFromUserId(), mLoginUserId)) {
                return localMessage;
            }
        }
        return null;
    }

    /**
     * Handles type 83 envelopes: drops null, roomless or invalid messages, then decrypts, marks
     * the message as group with state 1, and either stores it as expired or builds a receive tip.
     */
    private void handleGroupPayment(MessageEnvelope envelope) {
        com.sk.weichat.bean.message.ChatMessage chatMessage = envelope.getChatMessage();
        String roomJid = envelope.getRoomJid();
        if (chatMessage == null || TextUtils.isEmpty(roomJid) || !chatMessage.validate()) {
            return;
        }
        decryptIfNeeded(chatMessage);
        chatMessage.setGroup(true);
        chatMessage.setMessageState(1);
        LogUtils.d("XMuChatMessageListener", "收到群聊消息: " + chatMessage);
        // Only delayed (offline) messages are checked for expiry; they are saved with isExpired 1
        // and produce no tip.
        if (envelope.isDelay() && chatMessage.isExpired()) {
            LogUtils.e("msg_muc", "// 该条消息为过期消息，存入本地后直接Return ，不通知");
            chatMessage.setIsExpired(1);
            ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId, roomJid, chatMessage);
            return;
        }
        // The shield key concatenates prefix, room and user, e.g. room "r1" and user "u9" give
        // "shield_group_msgr1u9"; with the default false, a tip is made unless the user shielded
        // the room.
        if (!PreferenceUtils.getBoolean(AppUtils.getContext(), "shield_group_msg" + roomJid + mLoginUserId, false)) {
            handleGroupRedPacketReceiveTip(chatMessage);
        }
    }

    /**
     * The receipt's content is the packet id of the message that was read; without content or a
     * matching local original, the receipt is ignored.
     */
    private void handleGroupReadReceipt(MessageEnvelope envelope) {
        com.sk.weichat.bean.message.ChatMessage chatMessage = envelope.getChatMessage();
        String roomJid = envelope.getRoomJid();
        if (chatMessage == null || TextUtils.isEmpty(roomJid)) {
            return;
        }
        String body = chatMessage.getContent();
        if (TextUtils.isEmpty(body)) {
            return;
        }
        com.sk.weichat.bean.message.ChatMessage origin = ChatMessageDao.getInstance().findMsgById(mLoginUserId, roomJid, body);
        if (origin == null) {
            return;
        }
        String fromId = chatMessage.getFromUserId();
        // Stops a second receipt from the same reader for the same message from being stored or
        // counted again.
        boolean isRepeatRead = ChatMessageDao.getInstance().checkRepeatRead(mLoginUserId, roomJid, fromId, body);
        if (isRepeatRead) {
            return;
        }
        // The receipt is stored before countReadPersons runs, so a count drawn from stored
        // receipts includes this reader; the original then gets that count and the receipt's send
        // time.
        ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId, roomJid, chatMessage);
        origin.setReadPersons(ChatMessageDao.getInstance().countReadPersons(mLoginUserId, roomJid, body));
        origin.setReadTime(chatMessage.getTimeSend());
        ChatMessageDao.getInstance().updateMessageRead(mLoginUserId, roomJid, origin);
        com.sk.weichat.broadcast.MsgBroadcast.broadcastMsgReadUpdate(AppUtils.getContext(), body);
    }

    private void handleGroupRecall(MessageEnvelope envelope) {
        com.sk.weichat.bean.message.ChatMessage chatMessage = envelope.getChatMessage();
        String roomJid = envelope.getRoomJid();
        if (chatMessage == null || TextUtils.isEmpty(roomJid)) {
            return;
        }
        // Treated as false when no user is loaded in storage.
        boolean internalAuth = UserStorage.getStorage().getUser() != null && UserStorage.getStorage().getUser().isInternalAuthAccount();
        RecallMessageSupport.handleGroupRecall(mService, mLoginUserId, chatMessage, roomJid, internalAuth);
    }

    /**
     * Builds display names from the login user's viewpoint: sender and receiver both me gives
     * "you"/"self", receiver me gives sender name/"you", sender me gives "you"/receiver name. When
     * neither id matches, nothing is saved.
     */
    private void handleGroupRedPacketReceiveTip(com.sk.weichat.bean.message.ChatMessage chatMessage) {
        String fromUserId = chatMessage.getFromUserId();
        String toUserId = chatMessage.getToUserId();
        String tipFromName;
        String tipToName;
        if (TextUtils.equals(fromUserId, mLoginUserId) && TextUtils.equals(toUserId, mLoginUserId)) {
            tipFromName = AppUtils.getContext().getString(R.string.you);
            tipToName = AppUtils.getContext().getString(R.string.self);
        } else if (TextUtils.equals(toUserId, mLoginUserId)) {
            tipFromName = chatMessage.getFromUserName();
            tipToName = AppUtils.getContext().getString(R.string.you);
        } else if (TextUtils.equals(fromUserId, mLoginUserId)) {
            tipFromName = AppUtils.getContext().getString(R.string.you);
            tipToName = chatMessage.getToUserName();
        } else {
            return;
        }
        PaymentMessageSupport.prepareRedPacketReceiveTip(chatMessage, tipFromName, tipToName);
        // The objectId, not the packet id, is passed as the message id when saving.
        String msgId = chatMessage.getObjectId();
        PaymentMessageSupport.savePaymentMessage(mLoginUserId, msgId, chatMessage, true);
    }

    /**
     * Unlike the other group handlers, this one needs no room JID and takes the delay flag from
     * the message itself rather than the envelope.
     */
    private void handleGroupSync(MessageEnvelope envelope) {
        com.sk.weichat.bean.message.ChatMessage chatMessage = envelope.getChatMessage();
        if (chatMessage == null || !chatMessage.validate()) {
            return;
        }
        decryptIfNeeded(chatMessage);
        chatMessage.setGroup(true);
        chatMessage.setMessageState(1);
        LogUtils.d("XMuChatMessageListener", "收到群聊消息: " + chatMessage);
        HandleSyncMoreLogin.distributionChatMessage(chatMessage, mService, chatMessage.isDelayMsg());
    }

    /**
     * The fromUserId parameter receives the room id (muc_name) from saveGroupMessage, so every DAO
     * call here works on the room conversation. It first looks up the packet id, then falls back
     * to an own row with the same objectId, and updates that row instead of inserting a duplicate.
     */
    private void handleRedPacketDepositCardMessage(com.sk.weichat.bean.message.ChatMessage chatMessage, String fromUserId,
                                                   boolean isDelay) {
        try {
            com.sk.weichat.bean.message.ChatMessage existing = ChatMessageDao.getInstance()
                    .findMsgById(mLoginUserId, fromUserId, chatMessage.packetId);
            if (existing == null) {
                existing = findLocalPaymentPlaceholderByObjectId(fromUserId, chatMessage);
            }
            if (existing != null) {
                // Updates target the locally stored packet id, which can differ from the socket
                // packet id when the match came from the objectId fallback.
                final String localPacketId = existing.packetId;
                LogUtils.e("msg_muc", "群聊红包/充值推荐名片消息已存在，更新消息: " + localPacketId
                        + ", socketPacketId=" + chatMessage.packetId);
                ChatMessageDao.getInstance().updateMessageSenderAndObjectId(mLoginUserId, fromUserId,
                        localPacketId, chatMessage.getFromUserId(), chatMessage.getFromUserName(),
                        chatMessage.getObjectId());
                ChatMessageDao.getInstance().updateMessageContent(mLoginUserId, fromUserId,
                        localPacketId, chatMessage.getContent());
                ChatMessageDao.getInstance().updateMessageState(mLoginUserId, fromUserId,
                        localPacketId, 1);
                FriendDao.getInstance().refreshFriendLastMessage(mLoginUserId, fromUserId);
                // A repeat copy sent by someone else, matched to a row that is not ours, is
                // updated silently; otherwise listeners get a send-state change to 1 for the local
                // row.
                if (!chatMessage.getFromUserId().equals(mLoginUserId) && !existing.isMySend) {
                    LogUtils.e("msg_muc", "别人发送的重复群聊红包/充值推荐名片消息，跳过通知");
                    return;
                }
                ListenerManager.getInstance().notifyMessageSendStateChange(mLoginUserId, fromUserId,
                        localPacketId, 1);
                return;
            }
            LogUtils.e("msg_muc", "群聊红包/充值推荐名片消息不存在，插入新消息: " + chatMessage.packetId);
            // The room entry is read before saving; notification and sound happen only if it
            // exists, its offlineNoPushMsg is 0 and the sender is not this account.
            Friend friend = FriendDao.getInstance().getFriend(mLoginUserId, fromUserId);
            if (ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId, fromUserId, chatMessage)) {
                FriendDao.getInstance().refreshFriendLastMessage(mLoginUserId, fromUserId);
                if (friend != null) {
                    if (friend.getOfflineNoPushMsg() == 0 && !TextUtils.equals(chatMessage.getFromUserId(), mLoginUserId)) {
                        mService.notificationMessage(chatMessage, true);
                        // The sound also requires the room to differ from the id returned by
                        // getRingUserOrRoomId.
                        if (!fromUserId.equals(AppStorage.getStorage().getRingUserOrRoomId()) && !chatMessage.getFromUserId().equals(mLoginUserId)) {
                            NoticeVoicePlayer.getInstance().start();
                        }
                    } else {
                        LogUtils.e("msg_muc", "已针对该群组开启了消息免打扰 || 其他端发过来的消息，不通知");
                    }
                }
                // Listeners hear of the new message whenever the insert succeeds, even if no room
                // entry was found.
                ListenerManager.getInstance().notifyNewMessage(mLoginUserId, fromUserId, chatMessage, true);
            }
        } catch (Exception e) {
            // Any exception above falls back to a plain insert and new-message notice; an
            // exception thrown by this insert is not caught.
            LogUtils.e("msg_muc", "处理群聊红包/充值推荐名片消息异常: " + e.getMessage());
            e.printStackTrace();
            if (ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId, fromUserId, chatMessage)) {
                FriendDao.getInstance().refreshFriendLastMessage(mLoginUserId, fromUserId);
                ListenerManager.getInstance().notifyNewMessage(mLoginUserId, fromUserId, chatMessage, true);
            }
        }
    }

    public void onReceMessage(com.sk.weichat.socket.msg.ChatMessage message, com.sk.weichat.bean.message.ChatMessage chatMessage, boolean isDelay) {
        String muc_name;
        // The room id comes from the message head's "to" when non-empty, else from the bean's
        // toUserId; e.g. an empty head "to" with toUserId "g7" routes under "g7".
        if (!TextUtils.isEmpty(message.getMessageHead().to)) {
            muc_name = message.getMessageHead().to;
        } else {
            muc_name = chatMessage.getToUserId();
        }
        incomingMessageProcessor.process(MessageEnvelope.forGroup(message, chatMessage, mLoginUserId, muc_name, isDelay));
    }

    private void saveGroupMessage(
            com.sk.weichat.bean.message.ChatMessage chatMessage,
            String muc_name,
            boolean isDelay) {
        final String packetId = chatMessage.packetId;
        // Own type 26 messages arriving without a sender name get the current user's nickname
        // before validation and storage.
        if (TextUtils.equals(chatMessage.getFromUserId(), mLoginUserId)
                && chatMessage.type == 26
                && TextUtils.isEmpty(chatMessage.getFromUserName())) {
            chatMessage.setFromUserName(CoreManager.requireSelf(mService).getNickName());
        }
        // Messages failing validate() are dropped with no storage or notice.
        if (chatMessage.validate()) {
            // 这条消息是否能插入到数据库
            decryptIfNeeded(chatMessage);
            int type = chatMessage.type;
            chatMessage.setGroup(true);
            chatMessage.setMessageState(1);
            LogUtils.d("XMuChatMessageListener", "收到群聊消息: " + chatMessage);
            if (type == 28 || type == 150) {
                // 群聊红包消息处理，避免重复
                handleRedPacketDepositCardMessage(chatMessage, muc_name, isDelay);
                return;
            }
            // Expiry handling runs before the shield check, so shielded rooms still go through it;
            // a true result means the message was consumed.
            if (GroupIncomingMessageSupport.handleExpiredOfflineMessage(mLoginUserId, muc_name, chatMessage, isDelay)) {
                LogUtils.e("msg_muc", "// 该条消息为过期消息，存入本地后直接Return ，不通知");
                return;
            }
            if (GroupIncomingMessageSupport.isShieldGroupMessage(mLoginUserId, muc_name)) {
                return;
            }
            // Runs before the type 130–136 branch, so those messages also update mention state.
            GroupIncomingMessageSupport.updateAtMentionState(mLoginUserId, muc_name, chatMessage);

            // Inclusive range: the seven types 130 through 136 go only to TalkMessageSupport and
            // skip the chain below.
            if (type >= 130 && type <= 136) {
                TalkMessageSupport.handle(mLoginUserId, chatMessage);
                return;
            }

            // 系统消息
            if (GroupControlDispatchSupport.handleTipControl(mLoginUserId, chatMessage,
                    new GroupControlDispatchSupport.Callback() {
                        @Override
                        public void dispatchTip(com.sk.weichat.bean.message.ChatMessage message2,
                                                Friend room) {
                            chatGroup(message2.getToUserName(), message2, room);
                        }

                        @Override
                        public void fetchAndSaveRoom(com.sk.weichat.bean.message.ChatMessage message2) {
                            XMuChatMessageListener.this.fetchAndSaveRoom(message2);
                        }
                    })) {
                return;
            }

            // Types 805, 806, 932 and 935 each have their own branch; any other type is stored as
            // a regular group message.
            if (chatMessage.type == 805) {
                // The content is passed as the receipt reference and the to-user id as the
                // conversation, then a secure-notify event with code 2 is broadcast.
                ChatMessageDao.getInstance().updateChatMessageReceiptStatus(mLoginUserId, chatMessage.getToUserId(), chatMessage.getContent());
                MsgBroadcast.broadcastSecureNotifyEvent(mService, 2, chatMessage);
            } else if (chatMessage.type == 806) {
                HandleSecureChatMessage.distributionChatMessage(chatMessage);
            } else if (type == 932) {
                // Only type 932 is checked for duplicate control messages; type 935 updates run on
                // every copy.
                if (!GroupControlMessageSupport.shouldIgnoreDuplicateControl(mLoginUserId, chatMessage)) {
                    GroupControlActionSupport.handleAutoDestroyUpdate(AppUtils.getContext(), mLoginUserId, chatMessage);
                }
            } else if (type == 935) {
                GroupControlActionSupport.handleEncryptTypeUpdate(AppUtils.getContext(), mLoginUserId, chatMessage);
            } else {
                GroupIncomingMessageSupport.persistRegularGroupMessage(mService, mLoginUserId, muc_name, chatMessage);
            }
        }
    }
}
