/*
 * A video player view built on FrameLayout. It inflates its control overlays, places an
 * ExoPlayerSurface inside the surface container, and shows or hides the overlays to match the
 * player's state. The surface reports state to playerStateListener, which posts each overlay
 * change to the view's queue and then forwards the event to the optional stateListener. The
 * constructors call initViews, so views and playerSurface exist from construction onward, except
 * in edit mode, where every one of them stays null. play() shows the buffering overlay before
 * loading, and detaching the view always calls release().
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.videoPlayer.media.ExoPlayerSurface;
import com.norvonor.sport.ui.pages.detail.videoPlayer.media.IPlayerInterface;
import com.norvonor.sport.ui.pages.detail.videoPlayer.media.OnPlayerStateListener;
import com.norvonor.sport.ui.pages.detail.videoPlayer.media.OnVideoNotWorkCallback;

public class LayoutVideoPlayer extends FrameLayout {
    public String videoUrl = "";
    public boolean autoPlay = true;
    /**
     * -1 is the value release() restores.
     */
    public int playPosition = -1;

    public ExoPlayerSurface exoPlayerSurface;
    public FrameLayout surfaceContainer;
    public ImageView thumb;
    public ProgressBar loadingBar;
    public LinearLayout retryLayout;
    public View startLayout;
    public View bottomLayout;
    public TextView replayText;
    public TextView currentTime;
    public TextView totalTime;
    public SeekBar bottomSeekProgress;

    public OnVideoNotWorkCallback notWorkCallback;

    public OnVideoPlayerStateListener stateListener;
    /**
     * Each callback posts its work, so overlay changes run on the view's thread whatever thread
     * the surface reports from. The external listener is called inside the same runnable, after
     * the overlays have changed.
     */
    public OnPlayerStateListener playerStateListener = new OnPlayerStateListener() {
        @Override
        public void onEnded() {
            // Shows the replay text over the thumbnail; tapping the replay text calls load() on
            // the surface.
            post(()->{
                replayText.setVisibility(VISIBLE);
                thumb.setVisibility(VISIBLE);
                if (stateListener != null) {
                    stateListener.onEnded();
                }
            });
        }

        @Override
        public void onReady() {
            post(()->{
                startLayout.setVisibility(INVISIBLE);
                loadingBar.setVisibility(INVISIBLE);
                thumb.setVisibility(INVISIBLE);
                if (stateListener != null) {
                    stateListener.onReady();
                }
            });
        }

        @Override
        public void onPaused() {
            post(()->{
                startLayout.setVisibility(VISIBLE);
                loadingBar.setVisibility(INVISIBLE);
                if (stateListener != null) {
                    stateListener.onPaused();
                }
            });
        }

        @Override
        public void onBufferingTimeout() {
            post(()->{
                startLayout.setVisibility(VISIBLE);
                loadingBar.setVisibility(INVISIBLE);
                if (stateListener != null) {
                    stateListener.onBufferingTimeout();
                }
            });
        }

        @Override
        public void onBuffering() {
            // Also hides the retry and replay overlays, so a new load clears what an earlier error
            // or ending left visible. The start button and play() call this directly to show the
            // spinner before loading begins.
            post(()->{
                startLayout.setVisibility(INVISIBLE);
                loadingBar.setVisibility(VISIBLE);
                retryLayout.setVisibility(INVISIBLE);
                replayText.setVisibility(INVISIBLE);
                if (stateListener != null) {
                    stateListener.onBuffering();
                }
            });
        }

        @Override
        public void onError(String errorMsg) {
            // Shows the retry layout, whose button calls play() on the surface.
            post(()->{
                retryLayout.setVisibility(VISIBLE);
                loadingBar.setVisibility(INVISIBLE);
                thumb.setVisibility(VISIBLE);
                if (stateListener != null) {
                    stateListener.onError(errorMsg);
                }
            });
        }
    };
    /**
     * Once createSurface runs, it refers to the same object as exoPlayerSurface; before that, and
     * in edit mode, it is null.
     */
    public IPlayerInterface playerSurface;

    public LayoutVideoPlayer(Context context) {
        this(context, null);
    }

    public LayoutVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void initViews(Context context){
        // In the layout editor nothing is inflated, so every view field and playerSurface stays
        // null and no click handlers are set.
        if(!isInEditMode()){
            inflate(context, getLayoutId(), this);
            surfaceContainer = findViewById(R.id.surface_container);
            // This must run after surfaceContainer is found, because createSurface adds the new
            // surface to it.
            createSurface();

            thumb = findViewById(R.id.thumb);
            bottomLayout = findViewById(R.id.layout_bottom);
            currentTime = findViewById(R.id.current);
            totalTime = findViewById(R.id.total);
            bottomSeekProgress = findViewById(R.id.bottom_seek_progress);
            loadingBar = findViewById(R.id.loading);
            startLayout = findViewById(R.id.start_layout);
            // The start button shows buffering at once, then loads with false, whereas play()
            // passes true.
            findViewById(R.id.start).setOnClickListener(v -> {
                playerStateListener.onBuffering();
                playerSurface.loadSource(false);
            });
            replayText = findViewById(R.id.replay_text);
            replayText.setOnClickListener(v -> {
                playerSurface.load();
            });
            retryLayout = findViewById(R.id.retry_layout);
            // The retry overlay starts hidden; onError is what reveals it.
            retryLayout.setVisibility(INVISIBLE);
            findViewById(R.id.retry_btn).setOnClickListener(v -> {
                playerSurface.play();
            });
        }
    }

    /**
     * A subclass can return another layout, but it must contain every id looked up in initViews. A
     * missing id makes findViewById return null, and the next setOnClickListener call throws.
     */
    public int getLayoutId() {
        return R.layout.layout_video_player;
    }

    public IPlayerInterface getPlayerSurface() {
        return playerSurface;
    }

    /**
     * The player is paused before it is released; playPosition is reset even when there is no
     * surface.
     */
    public void release() {
        if (playerSurface != null) {
            playerSurface.pause();
            playerSurface.release();
        }
        playPosition = -1;
    }

    /**
     * removeAllViews makes a repeated call replace the old surface view instead of stacking a
     * second one. The new surface gets playerStateListener before it is attached, so its first
     * events reach the overlays.
     */
    public void createSurface() {
        surfaceContainer.removeAllViews();
        exoPlayerSurface = new ExoPlayerSurface(getContext());
        exoPlayerSurface.setOnPlayerStateListener(playerStateListener);
        surfaceContainer.addView(exoPlayerSurface, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        playerSurface = exoPlayerSurface;
    }

    /**
     * A null or empty url returns without touching any state. Otherwise the steps run in order:
     * overlay to buffering, set url and referrer, mark ready, then load the source.
     */
    public void play(String videoUrl, String referrerUrl) {
        if (TextUtils.isEmpty(videoUrl)) return;
        this.videoUrl = videoUrl;
        playerStateListener.onBuffering();
        playerSurface.setPlayUrl(videoUrl, referrerUrl);
        playerSurface.setReady(true);
        playerSurface.loadSource(true);
    }

    @Override
    public void onDetachedFromWindow() {
        // Every detach releases the player and resets playPosition.
        super.onDetachedFromWindow();
        release();
    }

    /**
     * Set callback to handle video notWork state
     */
    public void setOnNotWorkedCallback(OnVideoNotWorkCallback callback) {
        // With the constructors as shown, playerSurface is null only in edit mode, so that is the
        // only case that fires the callback at once.
        this.notWorkCallback = callback;
        if (playerSurface != null) {
            playerSurface.setOnNotWorkedCallback(callback);
        } else {
            // If surface not created yet, trigger callback immediately
            if (callback != null) {
                callback.onNotWorking();
            }
        }
    }

    /**
     * Passing null stops forwarding; overlay updates continue regardless.
     */
    public void setOnVideoPlayerStateListener(OnVideoPlayerStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * State listener for video player events
     * Provides default implementations so subclasses only need to override what they need
     */
    public interface OnVideoPlayerStateListener extends OnPlayerStateListener {
        @Override
        default void onEnded() {
            // Default no-op implementation
        }

        @Override
        default void onReady() {
            // Default no-op implementation
        }

        @Override
        default void onPaused() {
            // Default no-op implementation
        }

        @Override
        default void onBufferingTimeout() {
            // Default no-op implementation
        }

        @Override
        default void onBuffering() {
            // Default no-op implementation
        }

        @Override
        default void onError(String errorMsg) {
            // Default no-op implementation
        }
    }
}
