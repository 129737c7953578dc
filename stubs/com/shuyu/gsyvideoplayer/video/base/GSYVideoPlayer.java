// Stand-in for GSYVideoPlayer's playing layer (com.shuyu.gsyvideoplayer, not served by any
// registry), written from the app's players and DynamicDetailFragment: plays the url it is set up
// with through the served ExoPlayer on the player's TextureView, started by the start button;
// progress and times follow the playback and the progress bar seeks. The first time the video is
// ready the callback's m(url) runs; leaving window fullscreen runs its g(url). A fullscreen copy
// plays the same ExoPlayer; going back hands the surface back. No caching (cacheWithPlay is kept).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.Locale;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    protected String mUrl;
    protected boolean mCache;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected ExoPlayer mPlayer;
    private boolean mPrepared;
    private boolean mPausedByCaller;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mPlayer != null && mPlayer.isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton.setOnClickListener(v -> clickStart());
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null && mPlayer.getDuration() > 0) {
                    mPlayer.seekTo(mPlayer.getDuration() * progress / seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mFullscreenButton.setOnClickListener(v -> {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(getContext(), true, true);
            }
        });
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitleTextView.setText(title);
        return url != null && !url.isEmpty();
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** The player that shows the video now: the fullscreen copy while there is one. */
    public GSYVideoPlayer getCurrentPlayer() {
        Activity activity = activityOf(getContext());
        if (!mIfCurrentIsFullscreen && activity != null) {
            View full = activity.findViewById(android.R.id.content).findViewWithTag(FULLSCREEN_TAG);
            if (full instanceof GSYVideoPlayer && ((GSYVideoPlayer) full).mOriginPlayer == this) {
                return (GSYVideoPlayer) full;
            }
        }
        return this;
    }

    protected void clickStart() {
        if (mPlayer == null) {
            startPlayLogic();
        } else if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.play();
        }
    }

    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        if (mPlayer == null) {
            mPlayer = new ExoPlayer.Builder(getContext()).build();
            mPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(mUrl)));
            mPlayer.prepare();
        }
        attachPlayer(mPlayer);
        mPlayer.play();
    }

    private void attachPlayer(ExoPlayer player) {
        mPlayer = player;
        player.setVideoTextureView(mTextureView);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (player != mPlayer) {
                    player.removeListener(this);
                    return;
                }
                if (state == Player.STATE_READY && !mPrepared) {
                    mPrepared = true;
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.m(mUrl);
                    }
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (player != mPlayer) {
                    return;
                }
                mStartButton.setImageResource(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                mThumbImageViewLayout.setVisibility(View.GONE);
                removeCallbacks(progressTask);
                post(progressTask);
            }
        });
    }

    private void updateProgress() {
        if (mPlayer == null) {
            return;
        }
        long duration = Math.max(mPlayer.getDuration(), 0);
        long position = mPlayer.getCurrentPosition();
        mCurrentTimeTextView.setText(time(position));
        mTotalTimeTextView.setText(time(duration));
        mProgressBar.setProgress(duration == 0 ? 0 : (int) (position * mProgressBar.getMax() / duration));
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return s >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public void onVideoPause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            mPausedByCaller = true;
        }
    }

    /**
     * The seek argument is ignored in this stub, and playback resumes only after a pause made by
     * onVideoPause; in GSYVideoPlayer, passing true seeks back to the position saved at pause
     * before it starts again.
     */
    public void onVideoResume(boolean seek) {
        if (mPlayer != null && mPausedByCaller) {
            mPausedByCaller = false;
            mPlayer.play();
        }
    }

    public void release() {
        removeCallbacks(progressTask);
        GSYVideoPlayer origin = mOriginPlayer instanceof GSYVideoPlayer ? (GSYVideoPlayer) mOriginPlayer : null;
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
        if (origin != null) {
            origin.mPlayer = null;
        }
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        if (from instanceof GSYVideoPlayer && to instanceof GSYVideoPlayer) {
            GSYVideoPlayer source = (GSYVideoPlayer) from;
            GSYVideoPlayer target = (GSYVideoPlayer) to;
            target.mUrl = source.mUrl;
            target.mCache = source.mCache;
            target.mVideoAllCallBack = source.mVideoAllCallBack;
            target.mPrepared = source.mPrepared;
            if (source.mPlayer != null) {
                target.attachPlayer(source.mPlayer);
                target.mThumbImageViewLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        ExoPlayer player = oldF instanceof GSYVideoPlayer ? ((GSYVideoPlayer) oldF).mPlayer : gsyVideoPlayer.mPlayer;
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (player != null) {
            gsyVideoPlayer.attachPlayer(player);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.g(mUrl);
        }
    }
}
