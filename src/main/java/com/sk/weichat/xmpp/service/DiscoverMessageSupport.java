package com.sk.weichat.xmpp.service;

import com.sk.weichat.audio.NoticeVoicePlayer;
import com.sk.weichat.bean.MyZan;
import com.sk.weichat.bean.event.MessageEventNotifyDynamic;
import com.sk.weichat.bean.event.MessageEventRedDot;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.db.dao.MyZanDao;
import com.sk.weichat.event.EventBus;
import com.sk.weichat.util.LogUtils;

/**
 * 发现页消息（点赞/评论）的处理：
 * 写入本地 {@link MyZanDao} 未读消息、发送红点事件、以及 type 305 消息的通知事件。
 */
public final class DiscoverMessageSupport {

    private DiscoverMessageSupport() {
    }

    /**
     * @param toUserId 当前登录用户 id（接收方），也用于统计未读数
     * @param userId   评论消息（302）中写入 toUsername 的值
     */
    public static void handle(String toUserId, String userId, ChatMessage message) {
        // 305：只发通知事件，不入 MyZan 本地库
        if (message.type == 305) {
            // Type 305 posts -1 instead of a real count, because nothing is stored in MyZanDao for
            // it.
            EventBus.getDefault().post(new MessageEventRedDot(-1));
            EventBus.getDefault().post(new MessageEventNotifyDynamic(-1));
            NoticeVoicePlayer.getInstance().start();
            return;
        }
        // Duplicates are matched on packetId. A repeat is dropped before parsing, so the unread
        // count is not re-published and no sound plays.
        if (MyZanDao.getInstance().hasSameZan(message.packetId)) {
            LogUtils.e("msg", "本地已存在该条赞或评论消息");
            return;
        }
        MyZan myZan = new MyZan();
        myZan.setFromUserId(message.getFromUserId());
        myZan.setFromUsername(message.getFromUserName());
        myZan.setSendTime(String.valueOf(message.getTimeSend()));
        myZan.setLoginUserId(toUserId);
        myZan.setZanbooleanyidu(0);//标记为未读
        myZan.setSystemid(message.packetId);
        String objectId = message.getObjectId();// 用户id,type类型,内容或者图片地址
        if (objectId == null) {
            LogUtils.e("msg", "赞或评论消息缺少 objectId");
            return;
        }
        // objectId is "circleUserId,type,payload". For example, "u1,1,hello" gives circle user u1,
        // type 1 and content "hello". Anything with fewer than three parts is dropped.
        String[] split = objectId.split(",");
        if (split.length < 3) {
            LogUtils.e("msg", "赞或评论消息 objectId 格式不正确");
            return;
        }
        int circleType;
        try {
            circleType = Integer.parseInt(split[1]);
        } catch (NumberFormatException e) {
            LogUtils.e("msg", "赞或评论消息 objectId 类型不正确");
            return;
        }
        myZan.setCircleUserId(split[0]);
        myZan.setType(circleType);// 1 时第三段为内容，否则为图片地址
        if (circleType == 1) {
            myZan.setContent(split[2]);
        } else {
            myZan.setContentUrl(split[2]);
        }

        int type = message.type;
        if (type == 301) {
            myZan.setHuiFu("101");
            boolean b = MyZanDao.getInstance().addZan(myZan);
            // Only 301 checks the insert result. A failed insert skips both the count update and
            // the notice sound.
            if (!b) {
                return;
            }
            publishUnreadSize(toUserId);
        } else if (type == 303) {// 删除记录
            // For 303, the stored like is removed and the count is re-published. It returns before
            // the sound.
            MyZanDao.getInstance().deleteZanOlnyPraise(myZan.getLoginUserId(), myZan.getFromUserId(), myZan.getCircleUserId());
            publishUnreadSize(toUserId);

            return;
        } else if (type == 302) {
            if (message.getContent() != null) {
                myZan.setHuiFu(message.getContent());
            }
            myZan.setToUsername(userId);
            MyZanDao.getInstance().addZan(myZan);
            publishUnreadSize(toUserId);

        } else if (type == 304) {
            myZan.setHuiFu("102");
            MyZanDao.getInstance().addZan(myZan);
            publishUnreadSize(toUserId);
        }
        // This line is reached by 301, 302 and 304, and also by any other type whose objectId
        // parsed. Those other types store nothing here.
        NoticeVoicePlayer.getInstance().start();
    }

    // 发布当前的未读数
    private static void publishUnreadSize(String userId) {
        // The unread count is always taken for the login user, the receiver.
        int unreadCount = MyZanDao.getInstance().getZanSize(userId);
        EventBus.getDefault().post(new MessageEventRedDot(unreadCount));
        EventBus.getDefault().post(new MessageEventNotifyDynamic(unreadCount));
    }
}
