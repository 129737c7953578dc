/*
 * Builds the conversation screen in code: a title bar, a message list and an input bar. onCreate
 * takes the peer id and name from the intent and shows the stored messages from ChatMessageDao. It
 * then registers with ListenerManager so that onNewMessage can append live messages until
 * onDestroy unregisters it. Sent, stored and incoming messages all pass through show, which
 * appends to mMessages and refreshes MessageAdapter. isGroupChat, which MucChatActivity overrides,
 * chooses the group send path and filters the incoming messages.
 */
package com.sk.weichat.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.User;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.db.dao.ChatMessageDao;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.ui.base.BaseActivity;
import com.sk.weichat.ui.base.CoreManager;
import com.sk.weichat.util.TimeUtils;
import com.sk.weichat.view.chatHolder.AChatHolderInterface;
import com.sk.weichat.view.chatHolder.DepositAddNoticeViewHolder;
import com.sk.weichat.view.chatHolder.DepositLinkViewHolder;
import com.sk.weichat.view.chatHolder.DepositSuccessViewHolder;
import com.sk.weichat.xmpp.ListenerManager;
import com.bradetix.mtchat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A conversation: its stored messages, the new ones as they come, and a box to send text. A single
 * chat is opened with the conversation's Friend ("friend"), a group chat with "userId" (the room
 * jid) and "nickName" (MucChatActivity).
 */
public class ChatActivity extends BaseActivity<ViewBinding> implements ListenerManager.ChatListener {
    /**
     * Id of the logged in user, read once in onCreate; it is the owner key for stored messages and
     * the sender of sent ones.
     */
    protected String mLoginUserId;
    /**
     * The peer's user id in a single chat, or the room jid in a group chat; sent messages go to
     * it, and only incoming messages from it are shown.
     */
    protected String mChatId;
    protected String mChatName;
    /**
     * Every message on screen, in the order show received it; MessageAdapter reads it directly.
     */
    private final List<ChatMessage> mMessages = new ArrayList<>();
    private BaseAdapter mAdapter;

    /** Whether this screen is a group chat. */
    protected boolean isGroupChat() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUserId = UserStorage.getStorage().getUserId();
        Friend friend = (Friend) getIntent().getSerializableExtra("friend");
        // A Friend extra takes precedence; the "userId" and "nickName" extras are used only when
        // there is none.
        if (friend != null) {
            mChatId = friend.getUserId();
            mChatName = friend.getShowName();
        } else {
            mChatId = getIntent().getStringExtra("userId");
            mChatName = getIntent().getStringExtra("nickName");
        }
        setTitle(mChatName);

        LinearLayout root = new LinearLayout(this);
        root.setId(R.id.root_view);
        root.setOrientation(LinearLayout.VERTICAL);
        View titleBar = getLayoutInflater().inflate(R.layout.base_main_title, root, false);
        titleBar.findViewById(R.id.main_title_left_back_ib).setOnClickListener(v -> finish());
        ((TextView) titleBar.findViewById(R.id.main_title_center_title_tv)).setText(mChatName);
        root.addView(titleBar);
        ListView listView = new ListView(this);
        // Always-scroll mode keeps the newest message in view each time show appends one.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mAdapter = new MessageAdapter();
        listView.setAdapter(mAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputBar = new LinearLayout(this);
        EditText input = new EditText(this);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText(R.string.send);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                sendText(text);
                input.setText("");
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        setContentView(root);

        // Stored messages are shown before the listener is added, so the history comes first and
        // live messages follow it.
        for (ChatMessage message : ChatMessageDao.getInstance().getMessages(mLoginUserId, mChatId)) {
            show(message);
        }
        // Registered only after mAdapter exists, because onNewMessage calls show, which refreshes
        // the adapter.
        ListenerManager.getInstance().addChatListener(this);
    }

    @Override
    public void onDestroy() {
        // Removed before super, so no message reaches this screen while it is being torn down.
        ListenerManager.getInstance().removeChatListener(this);
        super.onDestroy();
    }

    /**
     * Builds a type 1 text message from the logged in user to mChatId and stores it. It then sends
     * the message through the single or group path of CoreManager and shows it at once, without
     * waiting for delivery.
     */
    private void sendText(String text) {
        User self = CoreManager.getInstance().getSelf();
        ChatMessage message = new ChatMessage();
        message.setType(1);
        message.setContent(text);
        message.setFromUserId(mLoginUserId);
        // With no self user the name stays null, and MessageAdapter then shows the sender id
        // instead.
        message.setFromUserName(self == null ? null : self.getNickName());
        message.setToUserId(mChatId);
        // A random UUID with its dashes removed, 32 hex characters, serves as the packet id.
        message.setPacketId(UUID.randomUUID().toString().replace("-", ""));
        message.setTimeSend(TimeUtils.sk_time_current_time());
        message.setMySend(true);
        message.setGroup(isGroupChat());
        ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId, mChatId, message);
        if (isGroupChat()) {
            CoreManager.getInstance().sendMucChatMessage(mChatId, message);
        } else {
            CoreManager.getInstance().sendChatMessage(mChatId, message);
        }
        show(message);
    }

    private void show(ChatMessage message) {
        mMessages.add(message);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onNewMessage(String fromUserId, ChatMessage message, boolean isGroupMsg) {
        // A message is taken only when both the sender and the chat kind match this screen; for
        // example, a group message from the same id is ignored by a single chat. True tells the
        // caller the message was shown here.
        if (TextUtils.equals(fromUserId, mChatId) && isGroupMsg == isGroupChat()) {
            show(message);
            return true;
        }
        return false;
    }

    /** Each message as `name: body`, its summary if it is not a text, and a deposit message through its holder. */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Object getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Types 151, 152 and 154 get a holder that inflates its own layout; every other type
            // becomes one line of text.
            ChatMessage message = mMessages.get(position);
            AChatHolderInterface holder = message.getType() == 151 ? new DepositAddNoticeViewHolder()
                    : message.getType() == 152 ? new DepositLinkViewHolder()
                    : message.getType() == 154 ? new DepositSuccessViewHolder() : null;
            if (holder == null) {
                // A recycled view is reused only if it is a TextView; holder rows are always
                // inflated anew.
                TextView line = convertView instanceof TextView ? (TextView) convertView
                        : (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
                // Shows the sender name, or the sender id when the name is empty.
                String name = TextUtils.isEmpty(message.getFromUserName()) ? message.getFromUserId() : message.getFromUserName();
                line.setText(name + ": " + (message.getType() == 1 ? message.getContent() : message.getSimpleContent(ChatActivity.this)));
                return line;
            }
            holder.setMContext(ChatActivity.this);
            holder.setMysend(message.isMySend());
            // The holder picks its layout from the isMysend value set just above, so setMysend has
            // to come first.
            View view = getLayoutInflater().inflate(holder.itemLayoutId(holder.isMysend()), parent, false);
            holder.initView(view);
            holder.fillData(message);
            // The click is wired only when initView found a root view.
            if (holder.getMRootView() != null) {
                holder.getMRootView().setOnClickListener(holder::onRootClick);
            }
            return view;
        }
    }
}
