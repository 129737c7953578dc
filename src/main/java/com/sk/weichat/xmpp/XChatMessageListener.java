/*
 * onReceMessage wraps each message in a single-lane envelope with the login user id and hands it
 * to an IncomingMessageProcessor, which reaches the seven handlers registered in the constructor.
 * Each handler is bound to a method here or to a support call, and all of them key storage by the
 * same login user id. handleOther passes any type it does not claim on to handleNormal.
 * handleNormal runs its checks in a fixed order: validate, special messages, current-device
 * messages, own messages, duplicates, then store and notify.
 */
package com.sk.weichat.xmpp;

import android.text.TextUtils;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.db.dao.ChatMessageDao;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.ui.message.HandleSecureChatMessage;
import com.sk.weichat.ui.message.HandleSyncMoreLogin;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.xmpp.handler.LegacySingleMessageHandler;
import com.sk.weichat.xmpp.handler.NormalSingleMessageHandler;
import com.sk.weichat.xmpp.handler.PaymentMessageHandler;
import com.sk.weichat.xmpp.handler.ReadReceiptMessageHandler;
import com.sk.weichat.xmpp.handler.RecallMessageHandler;
import com.sk.weichat.xmpp.handler.SecureMessageHandler;
import com.sk.weichat.xmpp.handler.SyncMessageHandler;
import com.sk.weichat.xmpp.processor.IncomingMessageProcessor;
import com.sk.weichat.xmpp.processor.MessageEnvelope;
import com.sk.weichat.xmpp.service.AudioVideoMessageSupport;
import com.sk.weichat.xmpp.service.DirectIncomingMessageSupport;
import com.sk.weichat.xmpp.service.DiscoverMessageSupport;
import com.sk.weichat.xmpp.service.GroupControlMessageSupport;
import com.sk.weichat.xmpp.service.MessageIdempotencyService;
import com.sk.weichat.xmpp.service.MessageNotificationService;
import com.sk.weichat.xmpp.service.PaymentMessageSupport;
import com.sk.weichat.xmpp.service.RecallMessageSupport;
import com.sk.weichat.xmpp.service.SingleGroupTipSupport;
import com.sk.weichat.xmpp.service.SingleMessageSpecialSupport;

/**
 * The single-chat twin of XMuChatMessageListener: classifies each received single-chat message and
 * stores it, applies it (receipts, recalls, sync, secure keys, calls, moments, room notices) and
 * notifies.
 */
public class XChatMessageListener {
    private static final String TAG = "XChatMessageListener";
    /** Read once at construction, like the group listener. */
    private final String mLoginUserId;
    private final CoreService mService;
    private final IncomingMessageProcessor incomingMessageProcessor = new IncomingMessageProcessor();

    public XChatMessageListener(CoreService service) {
        mService = service;
        mLoginUserId = UserStorage.getStorage().getUserId();
        incomingMessageProcessor.registerHandler(
                new ReadReceiptMessageHandler(MessageEnvelope.Lane.SINGLE, this::handleReadReceipt));
        incomingMessageProcessor.registerHandler(
                new RecallMessageHandler(MessageEnvelope.Lane.SINGLE,
                        envelope -> RecallMessageSupport.handleSingleRecall(mService, mLoginUserId, envelope.getChatMessage())));
        incomingMessageProcessor.registerHandler(
                new SyncMessageHandler(MessageEnvelope.Lane.SINGLE,
                        envelope -> HandleSyncMoreLogin.distributionChatMessage(envelope.getChatMessage(), mService, false)));
        // The secure and payment handlers are given the type numbers they take; handleSecure then
        // tells 805 and 806 apart from the rest.
        incomingMessageProcessor.registerHandler(
                new SecureMessageHandler(MessageEnvelope.Lane.SINGLE, new int[]{803, 804, 805, 806}, this::handleSecure));
        incomingMessageProcessor.registerHandler(
                new PaymentMessageHandler(MessageEnvelope.Lane.SINGLE,
                        new int[]{83, 28, 150, 86, 88, 78, 79, 89, 90, 91, 92, 93, 98, 99}, this::handlePayment));
        // Types that handleOther does not recognise still reach handleNormal through its last
        // branch.
        incomingMessageProcessor.registerHandler(new LegacySingleMessageHandler(this::handleOther));
        incomingMessageProcessor.registerHandler(new NormalSingleMessageHandler(this::handleNormal));
    }

    public void onReceMessage(ChatMessage chatMessage) {
        // Nothing is returned; results show up only in storage and broadcasts.
        incomingMessageProcessor.process(MessageEnvelope.forSingle(chatMessage, mLoginUserId));
    }

    /** The peer read a message: its content is the packetId of the message read. */
    private void handleReadReceipt(MessageEnvelope envelope) {
        ChatMessage chatMessage = envelope.getChatMessage();
        String packetId = chatMessage.getContent();
        // An empty content names no message, so nothing is marked.
        if (TextUtils.isEmpty(packetId)) {
            return;
        }
        // The conversation is the other party: from me to B gives chatId B, and from B to me also
        // gives B.
        String chatId = TextUtils.equals(chatMessage.getFromUserId(), mLoginUserId)
                ? chatMessage.getToUserId() : chatMessage.getFromUserId();
        ChatMessageDao.getInstance().updateMessageRead(mLoginUserId, chatId, packetId, true);
        // The message is flagged read first; updateReadMessage's boolean then travels to the
        // broadcast as readFlag.
        boolean readFlag = ChatMessageDao.getInstance().updateReadMessage(mLoginUserId, chatId, packetId);
        SingleMessageSpecialSupport.broadcastSingleChatReadUpdate(mService, packetId, readFlag);
    }

    private void handleSecure(MessageEnvelope envelope) {
        ChatMessage chatMessage = envelope.getChatMessage();
        // 805 updates the receipt status of the message named by the content in the sender's
        // conversation and raises secure event 2. Any other type, such as 803 or 804, raises event
        // 1.
        if (chatMessage.getType() == 805) {
            ChatMessageDao.getInstance().updateChatMessageReceiptStatus(mLoginUserId, chatMessage.getFromUserId(), chatMessage.getContent());
            MsgBroadcast.broadcastSecureNotifyEvent(mService, 2, chatMessage);
        } else if (chatMessage.getType() == 806) {
            HandleSecureChatMessage.distributionChatMessage(chatMessage);
        } else {
            MsgBroadcast.broadcastSecureNotifyEvent(mService, 1, chatMessage);
        }
    }

    private void handlePayment(MessageEnvelope envelope) {
        ChatMessage chatMessage = envelope.getChatMessage();
        // The peer is found the same way as in handleReadReceipt, so both the user's own and
        // received payment messages land in the peer's conversation.
        String peer = TextUtils.equals(chatMessage.getFromUserId(), mLoginUserId)
                ? chatMessage.getToUserId() : chatMessage.getFromUserId();
        // When hasPersistedDuplicate reports the message for this peer, it is dropped before
        // saving.
        if (MessageIdempotencyService.hasPersistedDuplicate(mLoginUserId, peer, chatMessage)) {
            return;
        }
        // false stores it as a single-chat message.
        PaymentMessageSupport.savePaymentMessage(mLoginUserId, peer, chatMessage, false);
    }

    /** Calls, moments, friend relations and room notices addressed to the user alone. */
    private void handleOther(ChatMessage chatMessage) {
        int type = chatMessage.getType();
        // The ranges are inclusive: types 100 and 136 both go to the audio/video support, while
        // 137 moves on to the next checks.
        if (type >= 100 && type <= 136) {
            AudioVideoMessageSupport.handle(mService, mLoginUserId, chatMessage);
        } else if (type >= 301 && type <= 305) {
            DiscoverMessageSupport.handle(mLoginUserId, chatMessage.getFromUserId(), chatMessage);
        } else if (GroupControlMessageSupport.isGroupControlType(type)) {
            // The room is looked up among the user's friends by the message's objectId and handed
            // on as found.
            Friend room = FriendDao.getInstance().getFriend(mLoginUserId, chatMessage.getObjectId());
            SingleGroupTipSupport.handle(mService, mLoginUserId, chatMessage.getToUserName(), chatMessage, room);
        } else {
            handleNormal(chatMessage);
        }
    }

    private void handleNormal(ChatMessage chatMessage) {
        // An invalid message is dropped before any special handling.
        if (!chatMessage.validate()) {
            return;
        }
        if (SingleMessageSpecialSupport.handleConsumedSpecialMessage(mService, mLoginUserId, chatMessage, false)) {
            return;
        }
        // This step returns only when the message is from the current device and
        // handleCurrentDeviceMessage reports it handled; otherwise the message goes on.
        if (SingleMessageSpecialSupport.isCurrentDeviceMessage(mLoginUserId, chatMessage)
                && SingleMessageSpecialSupport.handleCurrentDeviceMessage(mService, mLoginUserId, chatMessage)) {
            return;
        }
        SingleMessageSpecialSupport.preparePassThroughSpecialMessage(mService, chatMessage);
        // The user's own messages are saved through the forwarded path and skip the duplicate
        // check and the notification.
        if (TextUtils.equals(chatMessage.getFromUserId(), mLoginUserId)) {
            // sent from another device of the user
            DirectIncomingMessageSupport.saveForwardedSelfMessage(mLoginUserId, chatMessage);
            return;
        }
        // Duplicates are checked against the sender's conversation and logged by packetId.
        if (MessageIdempotencyService.hasPersistedDuplicate(mLoginUserId, chatMessage.getFromUserId(), chatMessage)) {
            LogUtils.d(TAG, "duplicate " + chatMessage.getPacketId());
            return;
        }
        DirectIncomingMessageSupport.persistIncomingDirectMessage(mLoginUserId, chatMessage);
        // The friend is read after storing and passed to the notification service, which decides
        // whether to notify.
        Friend friend = FriendDao.getInstance().getFriend(mLoginUserId, chatMessage.getFromUserId());
        MessageNotificationService.maybeNotifyDirectMessage(TAG, mService, friend, chatMessage);
    }
}
