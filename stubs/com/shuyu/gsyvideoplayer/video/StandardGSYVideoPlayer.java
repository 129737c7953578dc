// Stand-in for GSYVideoPlayer's standard player (com.shuyu.gsyvideoplayer, not served by any
// registry), written from the app's players and DynamicDetailFragment: adds to the playing layer
// the thumb view (shown over the video until it plays) and, in window fullscreen when asked for, a
// lock button that hides the controls and reports the lock state. Touch gestures, rotation and
// animation settings from GSYVideoOptionBuilder are kept only.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    protected View mThumbImageView;
    protected ImageView mLockScreen;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected LockClickListener mLockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Returns 0, so the base class inflates no layout and builds its controls in code; the
        // library's StandardGSYVideoPlayer returns its own standard layout resource here.
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mLockScreen = new ImageView(getContext());
        mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockScreen.setVisibility(View.GONE);
        mLockScreen.setOnClickListener(v -> {
            mLockCurScreen = !mLockCurScreen;
            int controls = mLockCurScreen ? View.GONE : View.VISIBLE;
            mTopContainer.setVisibility(controls);
            mBottomContainer.setVisibility(controls);
            mStartButton.setVisibility(controls);
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLockCurScreen);
            }
        });
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        if (from instanceof StandardGSYVideoPlayer && to instanceof StandardGSYVideoPlayer) {
            StandardGSYVideoPlayer source = (StandardGSYVideoPlayer) from;
            StandardGSYVideoPlayer target = (StandardGSYVideoPlayer) to;
            target.mNeedLockFull = source.mNeedLockFull;
            target.mLockClickListener = source.mLockClickListener;
            target.mLockScreen.setVisibility(target.mIfCurrentIsFullscreen && target.mNeedLockFull ? View.VISIBLE : View.GONE);
        }
    }
}
