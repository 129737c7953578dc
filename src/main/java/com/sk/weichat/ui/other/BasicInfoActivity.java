/*
 * Shows a user's name and account in two text views. If a local Friend record exists, it fills in
 * the name first and adds a text that opens ChatActivity with that Friend. UserRepository.getUser
 * then asks the server on the io scheduler, and a successful answer, delivered on the main thread,
 * replaces the name and sets the account.
 */
package com.sk.weichat.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.User;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.net.Result;
import com.sk.weichat.net.repository.UserRepository;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.ui.base.BaseActivity;
import com.sk.weichat.ui.message.ChatActivity;
import com.bradetix.mtchat.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A user's card ("userId"): the name and account as the server has them, and, for a conversation
 * the user already has, the way into it.
 */
public class BasicInfoActivity extends BaseActivity<ViewBinding> {
    /**
     * Filled first from the local friend, if there is one, and then from the server's answer.
     */
    private TextView mNameView;
    private TextView mAccountView;

    /** @param fromAddType how the user was found (1: a shared link) */
    public static void start(Activity activity, String userId, int fromAddType) {
        Intent intent = new Intent(activity, BasicInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("fromAddType", fromAddType);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra("userId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mNameView = new TextView(this);
        mAccountView = new TextView(this);
        root.addView(mNameView);
        root.addView(mAccountView);
        Friend friend = FriendDao.getInstance().getFriend(UserStorage.getStorage().getUserId(), userId);
        // Without a local Friend there is no chat entry, and the name stays blank until the server
        // answers.
        if (friend != null) {
            mNameView.setText(friend.getShowName());
            TextView chat = new TextView(this);
            chat.setText(R.string.send);
            chat.setOnClickListener(v -> {
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("friend", friend);
                startActivity(intent);
            });
            root.addView(chat);
        }
        setContentView(root);
        UserRepository.getUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A success with no data is handled like a failure: nothing on screen changes
                    // and the result is only logged.
                    if (result instanceof Result.Success && ((Result.Success<User>) result).getData() != null) {
                        User user = ((Result.Success<User>) result).getData();
                        mNameView.setText(user.getNickName());
                        mAccountView.setText(user.getAccount());
                    } else {
                        Log.e("BasicInfoActivity", "getUser failed: " + result);
                    }
                }, e -> {
                });
    }
}
