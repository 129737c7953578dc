package com.sk.weichat.ui.message;

import android.util.Base64;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.util.secure.RSA;
import com.sk.weichat.util.secure.SecureChatUtil;

/**
 * Secure-chat key messages: 806 hands a room's new chat key (objectId the room jid), encrypted with
 * the user's RSA public key; it is kept the way the room sync keeps it, or the room is marked as
 * missing its key.
 */
public final class HandleSecureChatMessage {
    private static final String TAG = "HandleSecureChatMessage";

    private HandleSecureChatMessage() {
    }

    public static void distributionChatMessage(ChatMessage chatMessage) {
        String ownerId = UserStorage.getStorage().getUserId();
        String roomJid = chatMessage.getObjectId();
        Friend room = FriendDao.getInstance().getFriend(ownerId, roomJid);
        if (room == null) {
            return;
        }
        try {
            String privateKey = SecureChatUtil.getRSAPrivateKey(ownerId);
            String chatKey = new String(RSA.decryptFromBase64(chatMessage.getContent(),
                    Base64.decode(privateKey, Base64.NO_WRAP)));
            room.setChatKeyGroup(SecureChatUtil.encryptChatKey(roomJid, chatKey));
            room.setIsLostChatKeyGroup(roomJid, 0);
        } catch (Exception e) {
            LogUtils.e(TAG, "chat key unreadable", e);
            room.setIsLostChatKeyGroup(roomJid, 1);
        }
        FriendDao.getInstance().createOrUpdateFriend(TAG, room);
    }
}
