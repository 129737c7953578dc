/*
 * Opens a chat red packet in two network steps. clickRedPacket looks up the packet detail by the
 * message's object id, then opens it with one of two openRedPacket request variants, chosen by
 * whether the detail carries a Yeepay packet id. A successful open marks the message, notifies the
 * registered listener, refreshes the balance and broadcasts the received packet. The singleton's
 * message, context and listener fields are shared by every caller, so openPacket acts on whichever
 * message was clicked last.
 */
package com.sk.weichat.util;

import android.content.Context;
import android.text.TextUtils;

import com.mt.chat.internal.FlowableWrapper;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.bean.redpacket.OpenRedpacket;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.helper.YeepayHelper;
import com.sk.weichat.net.repository.PaymentRepository;
import com.sk.weichat.net.subscirber.BaseSubscriber;
import com.sk.weichat.ui.base.CoreManager;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * One shared instance; each clickRedPacket replaces the message, context and listener. A pending
 * open keeps the message and context of the click that started it.
 */
public class AutoGetRedPacket {

    private ChatMessage mdata;
    private Context mContext;
    private AutoGetRedPacketListener autoGetRedPacketListener;
    /**
     * Created lazily by getInstance; the private constructor keeps other classes from building
     * their own instance.
     */
    private static AutoGetRedPacket autoGetRedPacket;

    private AutoGetRedPacket() {
    }

    public static AutoGetRedPacket getInstance(){
        if(autoGetRedPacket==null){
            autoGetRedPacket = new AutoGetRedPacket();
        }
        return autoGetRedPacket;
    }

    /**
     * Returns this so a caller can chain setAutoGetRedPacketListener after starting the lookup.
     * The request has a single "id" entry holding the message's object id. Only a non-null detail
     * leads to an open; otherwise the click ends silently.
     */
    public AutoGetRedPacket clickRedPacket(ChatMessage mdata, Context mContext) {
        this.mdata = mdata;
        this.mContext = mContext;
        // Captured as finals so the open that follows this lookup uses this click's message and
        // context, even if a later click overwrites the fields before the detail arrives.
        final ChatMessage clickedMessage = mdata;
        final Context clickedContext = mContext;
        String order_id = mdata.getObjectId();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", order_id);
        FlowableWrapper.wrap(PaymentRepository.getRedPacketDetail(params))
                .subscribe(new BaseSubscriber<OpenRedpacket>() {
                    @Override
                    public void onSuccess(OpenRedpacket o, String msg) {
                        super.onSuccess(o, msg);
                        if (o != null) {
                            //验证该用户能否领取，就可以拆
                            openRedPacket(o.getPacket().getYopRedPacketId(), clickedMessage, clickedContext);
                        }
                    }
                });
        return this;
    }

    /**
     * Reads the fields, so it opens the most recently clicked message, not necessarily the one
     * whose lookup produced the id.
     */
    private void openRedPacket(String boundPhone) {
        openRedPacket(boundPhone, mdata, mContext);
    }

    private void openRedPacket(String boundPhone, ChatMessage openedMessage, Context openedContext) {
        String order_id = openedMessage.getObjectId();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", order_id);

        // An empty or null Yeepay id opens the packet with the binding flag false. Otherwise the
        // flag is true, but the request goes out only when YeepayHelper.checkOpenedOrAsk returns
        // true for the context; when it returns false, no open request is sent.
        if (TextUtils.isEmpty(boundPhone)) {
            // 开红包,不绑定易宝
            PaymentRepository.openRedPacket(false, params)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<OpenRedpacket>() {
                        @Override
                        public void onSuccess(OpenRedpacket o, String msg) {
                            super.onSuccess(o, msg);
                            if (o == null) {
                                return;
                            }
                            // A null result has already returned, so none of these side effects
                            // run for it. fileSize is set to 2 before the listener runs, so a
                            // status refresh sees the updated value.
                            openedMessage.setFileSize(2);
                            // The listener is read when the response arrives, so it is whichever
                            // one was set last, and it can be null if none was ever set.
                            if (getAutoGetRedPacketListener(AutoGetRedPacket.this) != null) {
                                getAutoGetRedPacketListener(AutoGetRedPacket.this).updateStatus();
                            }
                            // 更新余额
                            CoreManager.updateMyBalance();
                            MsgBroadcast.broadcastRedReceivedEvent(openedContext, o);
                        }
                    });
        } else if (YeepayHelper.checkOpenedOrAsk(openedContext)) {
            // 已绑定，去拆红包
            PaymentRepository.openRedPacket(true, params)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<OpenRedpacket>() {
                        @Override
                        public void onSuccess(OpenRedpacket o, String msg) {
                            super.onSuccess(o, msg);
                            if (o == null) {
                                return;
                            }
                            // Same success handling as the unbound branch; only the flag passed to
                            // PaymentRepository.openRedPacket differs.
                            openedMessage.setFileSize(2);
                            if (getAutoGetRedPacketListener(AutoGetRedPacket.this) != null) {
                                getAutoGetRedPacketListener(AutoGetRedPacket.this).updateStatus();
                            }
                            // 更新余额
                            CoreManager.updateMyBalance();
                            MsgBroadcast.broadcastRedReceivedEvent(openedContext, o);
                        }
                    });
        }
    }

    /**
     * Static entry point for opening by id from outside. It goes through the field-based overload,
     * so clickRedPacket must have stored a message first, because that message's object id is
     * read.
     */
    public static void openPacket(AutoGetRedPacket autoGetRedPacket, String id) {
        autoGetRedPacket.openRedPacket(id);
    }

    public static Context getContext(AutoGetRedPacket autoGetRedPacket) {
        return autoGetRedPacket.mContext;
    }

    public static ChatMessage getChatMessage(AutoGetRedPacket autoGetRedPacket) {
        return autoGetRedPacket.mdata;
    }

    public static AutoGetRedPacketListener getAutoGetRedPacketListener(AutoGetRedPacket autoGetRedPacket) {
        return autoGetRedPacket.autoGetRedPacketListener;
    }

    public void setAutoGetRedPacketListener(AutoGetRedPacketListener autoGetRedPacketListener) {
        this.autoGetRedPacketListener = autoGetRedPacketListener;
    }

    /**
     * Receives no data; by the time it runs, the opened message's fileSize has already been set to
     * 2.
     */
    public interface AutoGetRedPacketListener {
        void updateStatus();
    }
}
