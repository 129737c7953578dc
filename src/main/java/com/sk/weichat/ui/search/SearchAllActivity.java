/*
 * Rebuilds the hit list on every text change. It scans the conversations that
 * FriendDao.getNearlyFriendMsg returns for the logged in user and keeps those whose shown name
 * contains the trimmed text. mHits and mNames are parallel lists that share indexes: the adapter
 * shows mNames, and a tap on row i opens the conversation at index i of mHits.
 */
package com.sk.weichat.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.ui.base.BaseActivity;
import com.sk.weichat.ui.message.ChatActivity;
import com.sk.weichat.ui.message.MucChatActivity;
import com.sk.weichat.util.watcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the user's conversations by name ("type" says what the search was opened for); a hit
 * opens its chat.
 */
public class SearchAllActivity extends BaseActivity<ViewBinding> {
    /**
     * Matching conversations, in the order getNearlyFriendMsg returns them, aligned with mNames.
     */
    private final List<Friend> mHits = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, SearchAllActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        list.setAdapter(mAdapter);
        root.addView(input);
        root.addView(list);
        setContentView(root);
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so a box holding only spaces counts as empty.
                search(s.toString().trim());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Friend friend = mHits.get(position);
            Intent intent;
            // A room flag of 0 is a single chat and is opened with the Friend; any other value
            // opens the room by its jid and name.
            if (friend.getRoomFlag() == 0) {
                intent = new Intent(this, ChatActivity.class);
                intent.putExtra("friend", friend);
            } else {
                intent = new Intent(this, MucChatActivity.class);
                intent.putExtra("userId", friend.getUserId());
                intent.putExtra("nickName", friend.getNickName());
            }
            startActivity(intent);
        });
    }

    private void search(String key) {
        mHits.clear();
        mNames.clear();
        // An empty key shows nothing, rather than every conversation.
        if (!key.isEmpty()) {
            for (Friend friend : FriendDao.getInstance().getNearlyFriendMsg(UserStorage.getStorage().getUserId())) {
                String name = friend.getShowName();
                // contains is case-sensitive, so the key "an" matches "Joan" but not "Anna"; null
                // names are skipped.
                if (name != null && name.contains(key)) {
                    mHits.add(friend);
                    mNames.add(name);
                }
            }
        }
        // Refreshed even when the key is empty, so clearing the box empties the list.
        mAdapter.notifyDataSetChanged();
    }
}
