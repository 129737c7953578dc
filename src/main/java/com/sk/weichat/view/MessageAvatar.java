/*
 * Avatar view that shows a friend's picture through the shared AvatarHelper and keeps itself
 * square by using the smaller of its two measured sides.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.helper.AvatarHelper;

public class MessageAvatar extends HeadView {
    public MessageAvatar(Context context) {
        super(context);
    }

    public MessageAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void fillData(Friend friend) {
        AvatarHelper.getInstance().displayFriend(friend, this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a view measured at 120 wide and 80 high by the parent is reset to 80 by 80,
        // so the picture is not stretched.
        int length = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(length, length);
    }
}
