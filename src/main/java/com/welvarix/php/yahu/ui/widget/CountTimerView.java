/*
 * Compound view that inflates a layout of eight TextViews and shows a countdown as either "MM:SS"
 * or "HH:MM:SS", one character per TextView. start() notifies the listener, then creates and runs
 * an inner ViewCountDownTimer only if none is held. Each onTick formats the remaining time and
 * pushes it through applyCountTimerText. onFinish notifies onFinishCount and clears the held
 * timer, which is what lets a later start() run again.
 */
package com.welvarix.php.yahu.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvarix.yahu.R;

public class CountTimerView extends LinearLayout {

    // 定时器开始和结束的回调接口
    public interface CountDownTimerListener {
        void onStartCount();
        void onFinishCount();
    }

    /**
     * Filled by the generated CountTimerView_ViewBinding during ButterKnife.bind; all eight are
     * null before the constructor's bind call.
     */
    @BindView(R.id.day_1)
    TextView mDay1;
    @BindView(R.id.day_2)
    TextView mDay2;

    @BindView(R.id.hour_1)
    TextView mHour1;
    @BindView(R.id.hour_2)
    TextView mHour2;

    @BindView(R.id.second_1)
    TextView mSecond1;
    @BindView(R.id.second_2)
    TextView mSecond2;
    @BindView(R.id.divide_1)
    TextView mDivide1;
    @BindView(R.id.divide_2)
    TextView mDivide2;

    /**
     * Null means no countdown is running; onFinish resets it so start() can create a new one.
     */
    private ViewCountDownTimer viewCountDownTimer;//自定义的倒计时器

    private CountDownTimerListener listener;

    public CountTimerView(Context context) {
        this(context, null);
    }

    public CountTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CountTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before binding, otherwise the ids looked up by the binding
        // would not exist yet.
        inflate(context, R.layout.count_timer_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Static entry point so the inner timer can reach the private setter.
     */
    public static void applyCountTimerText(CountTimerView view, String text) {
        view.setCountTimerText(text);
    }

    /**
     * Only lengths 5 and 8 change the display; any other non-empty length, such as a
     * nine-character text from 100 or more hours, leaves the current digits as they are.
     */
    private void setCountTimerText(String text) {
        if (!TextUtils.isEmpty(text)) {
            // In the five-character form the first pair is hidden, so "02:05" fills mHour with
            // "02", mDivide2 with ":" and mSecond with "05".
            if (text.length() == 5) {//显示分、秒
                mDay1.setVisibility(View.GONE);
                mDay2.setVisibility(View.GONE);
                mDivide1.setVisibility(View.GONE);
                mHour1.setText(text.substring(0, 1));
                mHour2.setText(text.substring(1, 2));

                mDivide2.setText(text.substring(2, 3));

                mSecond1.setText(text.substring(3, 4));
                mSecond2.setText(text.substring(4, 5));
            } else if (text.length() == 8) {//显示时、分、秒
                mDay1.setVisibility(View.VISIBLE);
                mDay2.setVisibility(View.VISIBLE);
                mDivide1.setVisibility(View.VISIBLE);
                mDay1.setText(text.substring(0, 1));
                mDay2.setText(text.substring(1, 2));
                mDivide1.setText(text.substring(2, 3));

                mHour1.setText(text.substring(3, 4));
                mHour2.setText(text.substring(4, 5));
                mDivide2.setText(text.substring(5, 6));

                mSecond1.setText(text.substring(6, 7));
                mSecond2.setText(text.substring(7, 8));
            }
        }
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * The argument is passed unchanged as millisInFuture, so the timer runs for that many
     * milliseconds with one-second ticks.
     */
    public void start(long second) {
        if (listener != null) {
            listener.onStartCount();
        }
        if (second <=0) {
            // This eight-character placeholder fills every digit slot with '*' and makes the first
            // pair visible.
            setCountTimerText("**:**:**");
            return;
        }

        // 已有定时器在运行时不重新开始
        if (this.viewCountDownTimer == null) {
            // The listener is copied into the timer here, so calling setCountDownTimerListener
            // later does not affect a countdown that is already running.
            this.viewCountDownTimer = new ViewCountDownTimer(second,1000,this, listener);
            this.viewCountDownTimer.start();
        }

    }

    // 实现定时器的倒计时功能，在onTick中更新view上面的时间显示。在onFinish中调用listener的回调接口onFinishCount()
    public class ViewCountDownTimer extends CountDownTimer {

        private CountDownTimerListener listener;
        private CountTimerView countDownView;

        /**
         * @param millisInFuture    倒计时的时长
         * @param countDownInterval 倒计时每次回调中的时间间隔
         * @param countDownView     显示倒计时的view
         * @param listener          倒计时结束的回调
         */
        public ViewCountDownTimer(long millisInFuture, long countDownInterval, CountTimerView countDownView, CountDownTimerListener listener) {
            super(millisInFuture, countDownInterval);
            this.countDownView = countDownView;
            this.listener = listener;
        }

        @Override
        public void onFinish() {
            if (countDownView != null) {// 倒计时结束，刷新view为最终状态
                countDownView.invalidate();
            }
            if (listener != null) {
                listener.onFinishCount();
                listener = null;
            }

            countDownView = null;
            // Clears the outer reference only when it still points to this timer, so a different
            // timer held there is left alone.
            if (CountTimerView.this.viewCountDownTimer == this) {
                CountTimerView.this.viewCountDownTimer = null;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 3725000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, giving
            // "01:02:05". 125000 ms has zero hours and gives "02:05".
            long seconds = millisUntilFinished / 1000;
            long hour = seconds / 3600;
            seconds = seconds % 3600;
            long minute = seconds / 60;
            seconds = seconds % 60;

            String hourFormat = hour < 10 ? ("0" + hour) : String.valueOf(hour);
            String minuteFormat = minute < 10 ? ("0" + minute) : String.valueOf(minute);
            String secondFormat = seconds < 10 ? ("0" + seconds) : String.valueOf(seconds);

            String timeText = hour > 0 ? (hourFormat + ":" + minuteFormat + ":" + secondFormat)
                    : (minuteFormat + ":" + secondFormat);
            // After onFinish sets countDownView to null, any later tick no longer changes the
            // text.
            if (countDownView != null) {
                applyCountTimerText(CountTimerView.this, timeText);
            }
        }
    }
}
