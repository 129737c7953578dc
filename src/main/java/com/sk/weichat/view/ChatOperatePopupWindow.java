/*
 * Shows a small popup menu of chat actions (mark read or unread, pin or unpin, delete) next to the
 * point the user touched. The constructor inflates the layout and wires the three options. Each
 * option reports the state it was built with to the listener, then dismisses the popup.
 * showMotionEventPopupWindow measures the content and picks a corner relative to the touch so the
 * menu fits on screen.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bradetix.mtchat.R;

/**
 * chat option popupWindow
 */
public class ChatOperatePopupWindow  extends PopupWindow {

    private final View mOperateView;
    private final ChatOptionItemClickListener clickListener;

    /**
     * Both Pair elements are unboxed in initView, so neither may be null; the labels are set only
     * here and do not follow later state changes.
     */
    public ChatOperatePopupWindow(Context context, Pair<Boolean,Boolean> states,ChatOptionItemClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mOperateView = inflater.inflate(R.layout.pop_chat_operate, null);
        initView(states);
    }

    private void initView(Pair<Boolean,Boolean> states) {

        final TextView markReadTV = mOperateView.findViewById(R.id.option_mark_tv);
        final Boolean markRead = states.first;
        // The same flag that picks the label is passed back, so true means the user asked to mark
        // the chat as read.
        markReadTV.setText(markRead ? "标为已读" : "标为未读");
        markReadTV.setOnClickListener(v -> {
            if (clickListener!=null){
                clickListener.onMarkReadClick(markRead);
            }
            dismiss();
        });

        final TextView pinTopTV = mOperateView.findViewById(R.id.option_pin_tv);
        final Boolean pinTop = states.second;
        pinTopTV.setText(pinTop ? "取消置顶" : "置顶聊天");
        pinTopTV.setOnClickListener(v -> {
            if (clickListener!=null){
                clickListener.onPinTopClick(pinTop);
            }
            dismiss();
        });

        mOperateView.findViewById(R.id.option_delete_tv).setOnClickListener(v -> {
            if (clickListener!=null){
                clickListener.onDeleteClick();
            }
            dismiss();
        });

        this.setContentView(mOperateView);
        // Focus, outside touch and a transparent background drawable together let a tap outside or
        // the back key close the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x0000000));
    }





    public void showMotionEventPopupWindow(View view, MotionEvent motionEvent) {
        // UNSPECIFIED specs give the content's natural size, since it has not been laid out before
        // showing.
        mOperateView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int contentWidth = mOperateView.getMeasuredWidth();
        final int contentHeight = mOperateView.getMeasuredHeight();
        //获取屏幕宽度 像素
        int screenWidth = ScreenUtils.getScreenWidth();
        //动作栏高度
        final int actionBarHeight = BarUtils.getStatusBarHeight();
        //根据点击的位置来确定PopupWindow显示的位置
        final int x = (int) motionEvent.getX();
        final int y = (int) motionEvent.getY();

        int xOffset = SizeUtils.dp2px(10);
        int yOffset = SizeUtils.dp2px(10);

        // Example: screen 1080, touch x 900, content 300 wide; 180 is not more than 300, so the
        // right-edge branch is used.
        if (screenWidth - x > contentWidth) {
            // The menu opens above the touch only if it fits between the status bar and the touch
            // point, otherwise below it.
            if (y - actionBarHeight > contentHeight) {
                this.showAtLocation(view, Gravity.NO_GRAVITY, x - xOffset, y - contentHeight - yOffset);
            } else {
                this.showAtLocation(view, Gravity.NO_GRAVITY, x - xOffset, y + yOffset);
            }
        } else {
            if (y - actionBarHeight > contentHeight) {
                // With END gravity the x offset counts from the right edge, so the menu's right
                // edge lands at x plus xOffset.
                this.showAtLocation(view, Gravity.END | Gravity.TOP, screenWidth - x - xOffset, y - contentHeight - yOffset);
            } else {
                this.showAtLocation(view, Gravity.END | Gravity.TOP, screenWidth - x - xOffset, y + yOffset);
            }
        }
    }

     public interface ChatOptionItemClickListener {

        void onDeleteClick();

        void onMarkReadClick(boolean markRead);

        void onPinTopClick(boolean pinTop);
    }

}
