package com.sk.weichat.pay.sk;

import android.os.Bundle;

import com.sk.weichat.ui.message.ChatActivity;

/** The conversation with the payment assistant (user 1100): its notices, as a chat. */
public class SKPayActivity extends ChatActivity {
    public static final String PAY_ASSISTANT_ID = "1100";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("userId", PAY_ASSISTANT_ID);
        super.onCreate(savedInstanceState);
    }
}
