/*
 * Looks up the room by the "userId" extra among the logged in user's local friends. When the room
 * is found, the screen shows its shown name, its description and a text that opens
 * MucChatActivity. An unknown jid leaves the screen empty.
 */
package com.sk.weichat.ui.message.multi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.ui.base.BaseActivity;
import com.sk.weichat.ui.message.MucChatActivity;
import com.bradetix.mtchat.R;

/** A room's card ("userId" the room jid): its name and description, and the way into its chat. */
public class RoomInfoActivity extends BaseActivity<ViewBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String roomJid = getIntent().getStringExtra("userId");
        Friend room = FriendDao.getInstance().getFriend(UserStorage.getStorage().getUserId(), roomJid);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (room != null) {
            TextView name = new TextView(this);
            name.setText(room.getShowName());
            TextView description = new TextView(this);
            description.setText(room.getDescription());
            TextView chat = new TextView(this);
            chat.setText(R.string.send);
            // Passes the stored jid and the room's nickname, not its shown name, in the extras
            // ChatActivity reads when no Friend is given.
            chat.setOnClickListener(v -> {
                Intent intent = new Intent(this, MucChatActivity.class);
                intent.putExtra("userId", room.getUserId());
                intent.putExtra("nickName", room.getNickName());
                intent.putExtra("isGroupChat", true);
                startActivity(intent);
            });
            root.addView(name);
            root.addView(description);
            root.addView(chat);
        }
        setContentView(root);
    }
}
