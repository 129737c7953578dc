// Stand-in for GSYVideoPlayer's base player view (com.shuyu.gsyvideoplayer, not served by any
// registry), written from the app's CustomLivePlayer and CustomVideoPlayer0: a FrameLayout that
// builds the video surface, the subclass's layout (getLayoutId) and plain controls (back, title,
// start, times, progress, fullscreen), and shows the player in window fullscreen: a copy of the
// player, made with the subclass's (Context) constructor and filled by cloneParams, over the
// activity's content view, which takes the video over until the player goes back
// (resolveNormalVideoShow, also through GSYVideoManager.p). No gestures, no dialogs, no animation.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    /** The tag of a player shown in window fullscreen over the content view. */
    public static final String FULLSCREEN_TAG = "GSYVideoPlayer.fullscreen";

    protected boolean mIfCurrentIsFullscreen;
    protected boolean mRotateWithSystem = true;
    protected FrameLayout mTextureViewContainer;
    protected TextureView mTextureView;
    protected FrameLayout mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    /** For a player in window fullscreen: the player it was opened from. */
    protected GSYBaseVideoPlayer mOriginPlayer;
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /** Icon of the fullscreen button while in fullscreen (0: none). */
    public int getShrinkImageRes() {
        return 0;
    }

    /** Icon of the fullscreen button while not in fullscreen (0: none). */
    public int getEnlargeImageRes() {
        return 0;
    }

    protected void init(Context context) {
        Context ctx = getContext();
        mTextureViewContainer = new FrameLayout(ctx);
        mTextureView = new TextureView(ctx);
        mTextureViewContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new FrameLayout(ctx);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getLayoutId() != 0) {
            LayoutInflater.from(ctx).inflate(getLayoutId(), this, true);
        }

        LinearLayout top = new LinearLayout(ctx);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(ctx);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mTitleTextView = new TextView(ctx);
        top.addView(mBackButton);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTopContainer = top;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(ctx);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(ctx);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentTimeTextView = new TextView(ctx);
        mProgressBar = new SeekBar(ctx);
        mTotalTimeTextView = new TextView(ctx);
        mFullscreenButton = new ImageView(ctx);
        bottom.addView(mCurrentTimeTextView);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bottom.addView(mTotalTimeTextView);
        bottom.addView(mFullscreenButton);
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        updateFullscreenIcon();
    }

    protected void updateFullscreenIcon() {
        int res = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
        if (res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    /** For a player in window fullscreen, the player it was opened from; else null. */
    public GSYBaseVideoPlayer getOriginPlayer() {
        return mOriginPlayer;
    }

    /** Shows a copy of this player over the activity's content view; the copy plays on. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context != null ? context : getContext());
        if (activity == null) {
            throw new IllegalStateException("the player is not in an activity");
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer full = newInstance(activity);
        full.mIfCurrentIsFullscreen = true;
        full.mOriginPlayer = this;
        full.setTag(FULLSCREEN_TAG);
        full.updateFullscreenIcon();
        cloneParams(this, full);
        OnClickListener back = v -> clearFullscreen();
        full.mBackButton.setOnClickListener(back);
        full.mFullscreenButton.setOnClickListener(back);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
                mHidActionBar = true;
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mHidStatusBar = true;
        }
        return full;
    }

    /** Leaves window fullscreen; returns whether a fullscreen copy was showing. */
    public boolean clearFullscreen() {
        Activity activity = activityOf(getContext());
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewWithTag(FULLSCREEN_TAG);
        if (full == null) {
            return false;
        }
        resolveNormalVideoShow(full, content, (GSYVideoPlayer) this);
        return true;
    }

    /** Removes the fullscreen copy [oldF] from [vp]; [gsyVideoPlayer] shows the video again. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        gsyVideoPlayer.mIfCurrentIsFullscreen = false;
        gsyVideoPlayer.updateFullscreenIcon();
        Activity activity = activityOf(getContext());
        if (activity == null) {
            return;
        }
        if (mHidActionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        if (mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mHidActionBar = false;
        mHidStatusBar = false;
    }

    /** Copies what the fullscreen copy needs from the player it is opened from. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mRotateWithSystem = from.mRotateWithSystem;
        to.mTitleTextView.setText(from.mTitleTextView.getText());
    }

    private GSYBaseVideoPlayer newInstance(Context context) {
        try {
            return getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            try {
                return getClass().getConstructor(Context.class, AttributeSet.class).newInstance(context, null);
            } catch (ReflectiveOperationException e2) {
                throw new IllegalStateException("no (Context) constructor in " + getClass(), e2);
            }
        }
    }

    /** The activity of [context], or null when it has none. */
    protected static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
