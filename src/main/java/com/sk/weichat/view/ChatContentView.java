package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of a chat's messages. */
public class ChatContentView extends ListView {
    /** Told which item of a message's long-press menu was chosen (its ClickItemType's typeNo). */
    public interface ClickListener {
        void onClick(String typeNo);
    }

    public ChatContentView(Context context) {
        super(context);
    }

    public ChatContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
