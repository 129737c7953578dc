package com.sk.weichat.ui.message;

/** A group conversation ("userId" the room jid, "nickName" the room's name). */
public class MucChatActivity extends ChatActivity {
    @Override
    protected boolean isGroupChat() {
        return true;
    }
}
