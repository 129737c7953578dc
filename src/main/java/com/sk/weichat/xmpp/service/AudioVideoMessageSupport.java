/*
 * Dispatches audio and video call signalling messages by type code. A message whose sender is the
 * login user can at most post a hang-up event, and codes 123 and 124 only update calling state.
 * All other codes go through the voice, video and meeting-invite paths, each of which acts on its
 * own codes. Invites from blocked senders are dropped. When a call is already in progress, an
 * invite is answered with a busy reply or turned into an interrupt, and invites older than 30
 * seconds are ignored. Cancelled and finished calls are saved with generated text, and delayed
 * events are posted on the main thread.
 */
package com.sk.weichat.xmpp.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.call.JitsiStateMachine;
import com.sk.weichat.call.MessageCallTypeChange;
import com.sk.weichat.call.MessageCallingEvent;
import com.sk.weichat.call.MessageEventMeetingInvited;
import com.sk.weichat.call.MessageEventSipEVent;
import com.sk.weichat.call.MessageHangUpPhone;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.event.EventBus;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.util.TimeUtils;
import com.sk.weichat.xmpp.CoreService;
import com.bradetix.mtchat.R;

public final class AudioVideoMessageSupport {
    /**
     * Invites sent more than 30000 ms before the current time count as stale.
     */
    private static final long VALID_INVITE_TIME = 30 * 1000L;

    private AudioVideoMessageSupport() {
    }

    public static void handle(CoreService service, String loginUserId, ChatMessage chatMessage) {
        int type = chatMessage.type;
        LogUtils.e("AVI", type + "");

        String fromUserId = chatMessage.getFromUserId();

        // Signals whose sender is the login user never reach the invite, busy or save paths.
        if (TextUtils.equals(fromUserId, loginUserId)) {
            handleSelfDeviceMessage(chatMessage);
            return;
        }

        // 123 and 124 stop here and never reach the voice, video or invite handlers.
        if (type == 123 || type == 124) {
            handleCallingState(loginUserId, fromUserId, chatMessage);
            return;
        }

        // Unlike 123 and 124, 125 falls through after posting the type change; none of the three
        // handlers below act on it.
        if (type == 125) {
            EventBus.getDefault().post(new MessageCallTypeChange(chatMessage));
        }

        // All three run for each remaining type, but their code sets do not overlap, so at most
        // one of them acts.
        handleVoice(service, loginUserId, fromUserId, chatMessage);
        handleVideo(service, loginUserId, fromUserId, chatMessage);
        handleMeetingInvite(chatMessage);
    }

    // While already in a call: an invite from the current peer interrupts the call, any other caller gets a busy reply
    private static boolean handleBusyOrInterrupt(CoreService service,
                                                 String loginUserId,
                                                 ChatMessage chatMessage,
                                                 int callType,
                                                 int eventType) {
        // Returns false when no call is active or the current peer id is empty, so the caller
        // continues with its normal invite handling.
        if (!JitsiStateMachine.isInCalling || TextUtils.isEmpty(JitsiStateMachine.callingOpposite)) {
            return false;
        }
        // The interrupt broadcast goes out first, and the original event type and message are
        // posted 500 ms later on the main thread.
        if (TextUtils.equals(JitsiStateMachine.callingOpposite, chatMessage.getFromUserId())) {
            MsgBroadcast.broadcastNotifyByTagEvent(service, "Interrupt_Call");
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> EventBus.getDefault().post(new MessageEventSipEVent(eventType, loginUserId, chatMessage)),
                    500L);
        } else {
            LogUtils.e("zq", "发送busy消息给" + chatMessage.getFromUserName());
            // callType is 0 when handleVoice calls and 1 when handleVideo calls.
            service.sendBusyMessage(chatMessage.getFromUserId(), callType);
        }
        // True means the invite was consumed here, and the caller must not post its own invite
        // event.
        return true;
    }

    private static void handleCallingState(String loginUserId, String peerUserId, ChatMessage chatMessage) {
        // For 124 the event is posted 2 s later on the main thread, while the message is saved at
        // once without a last-message refresh; 123 posts its event immediately and saves nothing.
        if (chatMessage.type == 124) {
            LogUtils.e("zq", "收到" + chatMessage.getFromUserName() + "的busy消息");
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                LogUtils.e("zq", "发送busy通知给" + chatMessage.getFromUserName());
                EventBus.getDefault().post(new MessageCallingEvent(chatMessage));
            }, 2000L);
            ConversationUpdateService.saveAndNotifyWithoutRefresh(loginUserId, chatMessage.getFromUserId(), peerUserId, chatMessage, false);
            return;
        }
        EventBus.getDefault().post(new MessageCallingEvent(chatMessage));
    }

    /**
     * Each invite code maps to its own event number (120 to 3, 115 to 4, 130 to 6); stale invites
     * are dropped silently.
     */
    private static void handleMeetingInvite(ChatMessage chatMessage) {
        int type = chatMessage.type;
        if (type == 120) {
            if (isFreshInvite(chatMessage)) {
                EventBus.getDefault().post(new MessageEventMeetingInvited(3, chatMessage));
            }
            return;
        }
        if (type == 115) {
            if (isFreshInvite(chatMessage)) {
                EventBus.getDefault().post(new MessageEventMeetingInvited(4, chatMessage));
            }
            return;
        }
        if (type == 130) {
            if (isFreshInvite(chatMessage)) {
                EventBus.getDefault().post(new MessageEventMeetingInvited(6, chatMessage));
            }
        }
    }

    private static void handleSelfDeviceMessage(ChatMessage chatMessage) {
        int type = chatMessage.type;
        if (type == 102
                || type == 103
                || type == 112
                || type == 113) {
            EventBus.getDefault().post(new MessageHangUpPhone(chatMessage));
        }
    }

    private static void handleVideo(CoreService service, String loginUserId, String fromUserId, ChatMessage chatMessage) {
        int type = chatMessage.type;
        if (type == 110) {
            // The block check comes first, so a blocked caller gets neither a busy reply nor an
            // invite event.
            if (shouldIgnoreBlockedCaller(loginUserId, chatMessage)) {
                return;
            }
            if (handleBusyOrInterrupt(service, fromUserId, chatMessage, 1, 110)) {
                return;
            }
            // Only an invite that passed every earlier check and is at most 30 s old posts the 110
            // event.
            if (isFreshInvite(chatMessage)) {
                EventBus.getDefault().post(new MessageEventSipEVent(110, fromUserId, chatMessage));
            }
            return;
        }
        if (type == 112) {
            EventBus.getDefault().post(new MessageEventSipEVent(112, null, chatMessage));
        } else if (type == 113) {
            EventBus.getDefault().post(new MessageEventSipEVent(113, null, chatMessage));
            // 113 posts its event immediately, stores a cancellation record, then schedules the
            // hang-up one second later.
            saveCanceledCall(loginUserId, fromUserId, chatMessage, R.string.video_call);
            postHangUpDelayed(chatMessage);
        } else if (type == 114) {
            // 114 stores the finished-call record before the hang-up event is posted.
            saveFinishedCall(loginUserId, fromUserId, chatMessage, R.string.video_call);
            EventBus.getDefault().post(new MessageHangUpPhone(chatMessage));
        }
    }

    /**
     * Mirrors handleVideo with the voice codes 100, 102, 103 and 104 and call type 0 for the busy
     * reply.
     */
    private static void handleVoice(CoreService service, String loginUserId, String fromUserId, ChatMessage chatMessage) {
        int type = chatMessage.type;
        if (type == 100) {
            if (shouldIgnoreBlockedCaller(loginUserId, chatMessage)) {
                return;
            }
            if (handleBusyOrInterrupt(service, fromUserId, chatMessage, 0, 100)) {
                return;
            }
            if (isFreshInvite(chatMessage)) {
                EventBus.getDefault().post(new MessageEventSipEVent(100, fromUserId, chatMessage));
            }
            return;
        }
        if (type == 102) {
            EventBus.getDefault().post(new MessageEventSipEVent(102, null, chatMessage));
        } else if (type == 103) {
            EventBus.getDefault().post(new MessageEventSipEVent(103, null, chatMessage));
            saveCanceledCall(loginUserId, fromUserId, chatMessage, R.string.voice_chat);
            postHangUpDelayed(chatMessage);
        } else if (type == 104) {
            saveFinishedCall(loginUserId, fromUserId, chatMessage, R.string.voice_chat);
            EventBus.getDefault().post(new MessageHangUpPhone(chatMessage));
        }
    }

    private static boolean isFreshInvite(ChatMessage chatMessage) {
        // Example: a message sent 40000 ms ago gives 40000, which exceeds 30000, so it is logged
        // as offline and rejected; exactly 30000 still counts as fresh, and a negative difference
        // also passes.
        long time = TimeUtils.sk_time_current_time() - chatMessage.getTimeSend();
        LogUtils.e("AVI", time + "");
        if (time <= VALID_INVITE_TIME) {
            return true;
        }
        LogUtils.e("AVI", "离线消息");
        return false;
    }

    private static void postHangUpDelayed(ChatMessage chatMessage) {
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> EventBus.getDefault().post(new MessageHangUpPhone(chatMessage)), 1000L);
    }

    private static void saveCanceledCall(String loginUserId, String friendUserId, ChatMessage chatMessage, int typeRes) {
        // The record is marked as not sent by the login user, because the signal came from the
        // peer.
        chatMessage.isMySend = false;
        // A zero time length produces the cancelled text followed by the call-type name; any
        // non-zero length produces the no-answer text instead.
        if (chatMessage.getTimeLen() == 0) {
            chatMessage.setContent(AppUtils.getContext().getString(R.string.sip_canceled)
                    + AppUtils.getContext().getString(typeRes));
        } else {
            chatMessage.setContent(AppUtils.getContext().getString(R.string.sip_noanswer));
        }
        ConversationUpdateService.saveAndRefreshOnly(loginUserId, friendUserId, chatMessage);
    }

    private static void saveFinishedCall(String loginUserId, String friendUserId, ChatMessage chatMessage, int typeRes) {
        chatMessage.isMySend = false;
        // Built from localized strings and the raw length: for getTimeLen 45 it is the finished
        // text, the call-type name, a comma, the time-length label, ":45" and the seconds suffix.
        chatMessage.setContent(AppUtils.getContext().getString(R.string.finished)
                + AppUtils.getContext().getString(typeRes)
                + ","
                + AppUtils.getContext().getString(R.string.time_len)
                + ":" + chatMessage.getTimeLen()
                + AppUtils.getContext().getString(R.string.second));
        ConversationUpdateService.saveAndRefreshOnly(loginUserId, friendUserId, chatMessage);
    }

    private static boolean shouldIgnoreBlockedCaller(String loginUserId, ChatMessage chatMessage) {
        Friend friend = FriendDao.getInstance().getFriend(loginUserId, chatMessage.getFromUserId());
        // Only an existing friend with status -1 counts as blocked; senders with no friend record
        // are not filtered.
        return friend != null && friend.getStatus() == -1;
    }
}
