/*
 * Wraps an ExoPlayer and its PlayerView in a layout that plays one URL at a time, with request
 * headers taken from an optional referer. Callers set the URL and referer with setPlayUrl and then
 * call load or loadSource, which create the player if needed, build a DASH, SmoothStreaming, HLS
 * or progressive source, prepare it and start it when playWhenReady allows. Network reads go
 * through HTTP, then DefaultDataSource, then a read-only cache shared by every instance. Player
 * errors and state changes come back through the Player.Listener methods, which retry once as HLS,
 * schedule a stall timeout, or forward events to the state listener.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.norvonor.sport.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ExoPlayerSurface extends FrameLayout implements Player.Listener, IPlayerInterface {

    /**
     * Delay before bufferingTimeout runs after an idle state that follows an earlier idle state,
     * with no ready state in between.
     */
    private static final long BUFFERING_STUCK_RECOVERY_MS = 6000;

    public OnPlayerStateListener playerStateListener;
    public OnVideoNotWorkCallback notWorkCallback;

    public PlayerView playerView;
    public SimpleExoPlayer player;

    public DefaultBandwidthMeter bandwidthMeter;
    public BaseMediaSource mediaSource;
    public DataSource.Factory dataSourceFactory;
    public String userAgent;
    public String url;
    public String referer;
    public int mediaType = C.TYPE_OTHER;
    /**
     * Allows only one HLS retry per URL; setPlayUrl clears it.
     */
    public boolean retriedWithHls;

    public boolean playWhenReady = true;

    /**
     * Set on every idle state and cleared on ready, so only the first idle after a ready state (or
     * after creation) calls play(); later ones schedule the timeout.
     */
    public boolean wasBuffering;

    /**
     * One cache for the process, created lazily by getDownloadCache; SimpleCache permits only one
     * instance per directory.
     */
    public static Cache downloadCache;
    public File downloadDirectory;

    public Handler handler;
    /**
     * Last state passed to onPlayerStateChanged, or -1 after an error, which matches no Player
     * state constant.
     */
    public int playbackState;
    // 播放器一直停在空闲状态时暂停并通知
    public final Runnable bufferingTimeout = () -> {
        if (this.getContext() == null) return;
        // Pauses only if nothing is loading or playing and the last recorded state is still idle,
        // so any state change within the delay prevents the pause.
        if (player != null && !player.isLoading() && !player.isPlaying() && playbackState == Player.STATE_IDLE) {
            player.setPlayWhenReady(false);
            if (playerStateListener != null) {
                playerStateListener.onBufferingTimeout();
            }
        }
    };

    public ExoPlayerSurface(Context context) {
        super(context);
        init(context);
    }

    public ExoPlayerSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExoPlayerSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * @param url     播放地址
     * @param referer referer 地址
     */
    @Override
    public void setPlayUrl(String url, String referer) {
        // An empty URL only reports not-working; the previous URL and source stay as they were.
        if (TextUtils.isEmpty(url)) {
            notifyNotWorking();
            return;
        }
        // The cached factory is dropped only when the referer changes, because the headers are
        // fixed when the HTTP factory is built.
        String normalizedReferer = normalizeUrl(referer);
        // Clearing the source makes the next loadSource build a new one for the new URL.
        this.mediaSource = null;
        if (!TextUtils.equals(this.referer, normalizedReferer)) {
            this.dataSourceFactory = null;
        }
        this.url = url;
        this.referer = normalizedReferer;
        this.mediaType = C.TYPE_OTHER;
        this.retriedWithHls = false;

        Log.i("PlayerSurface=", "setPlayUrl urlHost==" + getUrlHost(url)
                + ", refererOrigin==" + getRefererOrigin(this.referer));
    }

    /**
     * 开始播放
     */
    @Override
    public void play() {
        if (player != null) {
            player.play();
        }
    }

    /**
     * 停止
     */
    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override
    public void load() {
        loadSource(true);
    }

    public int getLayoutId() {
        return R.layout.layout_video_surface;
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
            if (playerStateListener != null){
                playerStateListener.onPaused();
            }
        }
    }

    @Override
    public void loadSource(boolean resetPosition) {
        // Recreates the player after release or detach; the built source survives and is reused.
        if (player == null) {
            initPlayer();
        }
        /*
         * 如果mediaSource已经创建就不去重复创建播放源,否则就去创建一个mediaSource
         */
        if (mediaSource == null) {
            // buildMediaSource returns null for an empty URL or any exception, and the check at
            // the end then reports not-working.
            mediaSource = buildMediaSource(url);
            if (mediaSource != null) {
                if (resetPosition) {
                    // With true, playback restarts from the default position instead of the
                    // current one.
                    player.setMediaSource(mediaSource, true);
                } else {
                    player.setMediaSource(mediaSource);
                }
                player.prepare();
                player.setPlayWhenReady(playWhenReady);
            }
        } else {
            if (resetPosition) {
                player.setMediaSource(mediaSource, true);
            } else {
                player.setMediaSource(mediaSource);
            }
            // Seeking the current item to its default position lets an ended stream play again
            // after prepare.
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(player.getCurrentMediaItemIndex(), C.TIME_UNSET);
            }
            player.prepare();
            player.setPlayWhenReady(playWhenReady);
        }
        if (mediaSource == null || getContext() == null) {
            notifyNotWorking();
        }
    }

    /**
     * Chains HTTP with the shared headers, then DefaultDataSource for non-HTTP URIs, then the
     * shared cache.
     */
    public DataSource.Factory createDataSourceFactory() {
        HttpDataSource.Factory httpDataSourceFactory = createHttpDataSourceFactory();
        DefaultDataSource.Factory upstreamFactory = new DefaultDataSource.Factory(getContext().getApplicationContext(), httpDataSourceFactory);
        return createCacheDataSourceFactory(upstreamFactory, getDownloadCache());
    }

    public final BaseMediaSource createHlsMediaSource(Uri uri) {
        if (dataSourceFactory == null) {
            dataSourceFactory = createDataSourceFactory();
        }
        return new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
    }

    public HttpDataSource.Factory createHttpDataSourceFactory() {
        return new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setDefaultRequestProperties(getDefaultRequestProperties());
    }

    private Map<String, String> getDefaultRequestProperties() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "*/*");
        headers.put("Connection", "keep-alive");
        if (!TextUtils.isEmpty(referer)) {
            headers.put("Referer", referer);
            String refererOrigin = getRefererOrigin(referer);
            if (!TextUtils.isEmpty(refererOrigin)) {
                headers.put("Origin", refererOrigin);
            }
        }
        headers.put("sec-ch-ua-platform", "Android");
        headers.put("Accept-Encoding", "gzip, deflate, br");
        return headers;
    }

    /**
     * 根据不同的播放地址创建不同的mediaSource
     *
     * @param url 地址
     * @return BaseMediaSource实例
     */
    public final BaseMediaSource buildMediaSource(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            Uri source = Uri.parse(url);
            if (source == null) {
                return null;
            }

            if (dataSourceFactory == null) {
                dataSourceFactory = createDataSourceFactory();
            }
            // A URL with no path gives an empty name, so type detection falls back to the URL text
            // alone.
            String filename = source.getLastPathSegment();
            if (filename == null) {
                filename = "";
            }
            // The stored type lets onPlayerError skip the HLS retry when HLS was already chosen.
            int type = detectMediaType(url, filename);
            this.mediaType = type;
            Log.i("PlayerSurface=", "buildMediaSource type==" + getTypeName(type)
                    + "(" + type + "), urlHost==" + getUrlHost(url)
                    + ", refererOrigin==" + getRefererOrigin(referer));
            switch (type) {
                case C.TYPE_DASH:
                    return new DashMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(source));
                case C.TYPE_SS:
                    return new SsMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(source));
                case C.TYPE_HLS:
                    return createHlsMediaSource(source);
                case C.TYPE_OTHER:
                default:
                    return new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(source));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void init(Context context) {
        // In the layout editor nothing is inflated and no player is created.
        if (isInEditMode()) {
            return;
        }
        userAgent = Util.getUserAgent(context.getApplicationContext(), "ExoPlayer");
        inflate(context, getLayoutId(), this);

        bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();

        // The layout must contain a PlayerView with this id, or the next line fails.
        playerView = findViewById(R.id.exoplayer);

        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

        initPlayer();
    }

    public final void initPlayer() {
        // release also clears handler callbacks, so a pending timeout from the old player cannot
        // pause the new one.
        if (player != null) {
            release();
        }
        if (getContext() == null) {
            notifyNotWorking();
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        player = new SimpleExoPlayer.Builder(getContext())
                .setBandwidthMeter(bandwidthMeter)
                .build();
        playerView.setPlayer(player);
        player.addListener(this);
        // The built-in controller is hidden and disabled, so it never appears on touch.
        playerView.setControllerAutoShow(false);
        playerView.hideController();
        playerView.setUseController(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the player is freed here; the URL and source stay set for a later load.
        release();
    }
    /*
     * 播放出错
     * 出错的时候暂停播放,无法识别格式时改用HLS重试一次,否则把原因回调出去
     */

    @Override
    public void onPlayerError(PlaybackException error) {
        // Playback is paused first, so a failed source does not keep restarting.
        playbackState = -1;
        player.setPlayWhenReady(false);
        Throwable cause = error.getCause();
        if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
            int responseCode = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
            Log.e("PlayerSurface=", "httpErrorCode==" + responseCode);
        }
        if (isCausedBy(error, SocketTimeoutException.class)) {
            Log.e("PlayerSurface=", "httpTimeout==true"
                    + ", urlHost==" + getUrlHost(url)
                    + ", refererOrigin==" + getRefererOrigin(referer));
        }
        // Retries as HLS only when the extractor rejected the format, the type was not already
        // HLS, no retry was made yet and a URL exists. For example, a URL named like a plain file
        // that serves a playlist is retried once; a second failure goes to the listener.
        if (cause instanceof UnrecognizedInputFormatException
                && mediaType != C.TYPE_HLS
                && !retriedWithHls
                && !TextUtils.isEmpty(url)) {
            retriedWithHls = true;
            mediaType = C.TYPE_HLS;
            mediaSource = createHlsMediaSource(Uri.parse(url));
            Log.i("PlayerSurface=", "retryWithHlsMediaSource"
                    + " urlHost==" + getUrlHost(url)
                    + ", refererOrigin==" + getRefererOrigin(referer));
            player.setMediaSource(mediaSource, true);
            player.prepare();
            player.setPlayWhenReady(playWhenReady);
            return;
        }
        if (playerStateListener != null) {
            playerStateListener.onError(describeError(error));
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Every state change cancels a pending timeout, so it fires only if no change occurs for
        // the full delay.
        if (handler != null) {
            handler.removeCallbacks(bufferingTimeout);
        }
        switch (playbackState) {
            case Player.STATE_IDLE:
                if (!wasBuffering) {
                    play();//如果未开始缓冲
                } else {
                    if (handler != null) {
                        handler.postDelayed(bufferingTimeout, BUFFERING_STUCK_RECOVERY_MS);
                    }
                }
                wasBuffering = true;
                break;
            case Player.STATE_BUFFERING:
                if (playerStateListener != null){
                    playerStateListener.onBuffering();
                }
                break;
            case Player.STATE_ENDED:
                if (playerStateListener != null) {
                    playerStateListener.onEnded();
                }
                break;
            case Player.STATE_READY:
                if (playerStateListener != null) {
                    playerStateListener.onReady();
                }
                wasBuffering = false;
                break;
        }
        // Stored after the switch, so bufferingTimeout compares against the state that scheduled
        // it.
        this.playbackState = playbackState;
        Log.i("PlayerSurface=", "playbackState==" + playbackState);
    }

    /**
     * Joins the message with each cause's class and message: message M, cause A with text x, and
     * A's cause B with no text gives "M | A: x | B".
     */
    public final String describeError(PlaybackException error) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(error.getMessage())) {
            builder.append(error.getMessage());
        }
        Throwable cause = error.getCause();
        while (cause != null) {
            if (builder.length() > 0) {
                builder.append(" | ");
            }
            builder.append(cause.getClass().getSimpleName());
            if (!TextUtils.isEmpty(cause.getMessage())) {
                builder.append(": ").append(cause.getMessage());
            }
            cause = cause.getCause();
        }
        return builder.toString();
    }

    /**
     * A null write sink makes the cache read-only, and the flag bypasses the cache for the rest of
     * a read after a cache error.
     */
    public final CacheDataSource.Factory createCacheDataSourceFactory(DataSource.Factory factory, Cache downloadCache) {
        return new CacheDataSource.Factory()
                .setCache(downloadCache)
                .setUpstreamDataSourceFactory(factory)
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    public final void notifyNotWorking() {
        if (notWorkCallback != null) {
            notWorkCallback.onNotWorking();
        }
    }

    /**
     * Checks the throwable itself and then every cause down the chain.
     */
    public final boolean isCausedBy(Throwable throwable, Class<?> causeClass) {
        while (throwable != null) {
            if (causeClass.isInstance(throwable)) {
                return true;
            }
            throwable = throwable.getCause();
        }
        return false;
    }

    public final String getUrlHost(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // Uri.getHost can return null for URLs without a host; the value is only logged.
        return Uri.parse(source).getHost();
    }

    public final String getTypeName(int type) {
        switch (type) {
            case C.TYPE_DASH:
                return "DASH";
            case C.TYPE_SS:
                return "SS";
            case C.TYPE_HLS:
                return "HLS";
            case C.TYPE_OTHER:
            default:
                return "OTHER";
        }
    }

    public final String getRefererOrigin(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        Uri uri = Uri.parse(source);
        if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getAuthority())) {
            return "";
        }
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    /**
     * Any URL containing m3u8 in any case, in path or query, is HLS; otherwise the file name
     * extension decides, and unknown names give TYPE_OTHER.
     */
    public final int detectMediaType(String urlText, String filName) {
        String lowerUrl = urlText.toLowerCase(Locale.US);
        if (lowerUrl.contains(".m3u8") || lowerUrl.contains("m3u8")) {
            return C.TYPE_HLS;
        }
        return Util.inferContentType(filName);
    }

    public final String normalizeUrl(String source) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        Uri uri = Uri.parse(source);
        if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            return source;
        }
        String path = uri.getPath();
        if ((TextUtils.isEmpty(path) || TextUtils.equals(path, "/")) && TextUtils.isEmpty(uri.getQuery())) {
            return uri.getScheme() + "://" + uri.getAuthority() + "/";
        }
        return source;
    }

    /**
     * NoOpCacheEvictor never removes entries.
     */
    private synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), "downloads");
            downloadCache = new SimpleCache(downloadContentDirectory,
                    new NoOpCacheEvictor());
        }
        return downloadCache;
    }

    private File getDownloadDirectory() {
        if (downloadDirectory == null) {
            // External files storage can be unavailable and return null, so internal storage is
            // used instead.
            downloadDirectory = getContext().getApplicationContext().getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = getContext().getApplicationContext().getFilesDir();
            }
        }
        return downloadDirectory;
    }

    /**
     * notWorkCallback
     *
     * @param callback 播放不能播放的回调
     */
    @Override
    public void setOnNotWorkedCallback(OnVideoNotWorkCallback callback) {
        this.notWorkCallback = callback;
    }

    /**
     * 设置播放状态监听
     */
    @Override
    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        this.playerStateListener = listener;
    }

    @Override
    public void setReady(boolean ready) {
        // Takes effect on the next loadSource or HLS retry; the current player is not changed.
        this.playWhenReady = ready;
    }

}
