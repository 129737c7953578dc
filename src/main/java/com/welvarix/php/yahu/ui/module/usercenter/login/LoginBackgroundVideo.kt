/*
 * Plays a video from a raw resource on endless repeat in a PlayerView, with no controller, and
 * fades the view in once the first frame renders. initPlayer must run before anything else,
 * because pause, resume and release do nothing while no player exists. Pause records the playback
 * position and resume seeks back to it. Release drops the player, and initPlayer can then build a
 * new one.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource

class LoginBackgroundVideo(
    private val playerView: PlayerView,
    context: Context
) {
    /**
     * Only the application context is kept, so the player does not hold a reference to the context
     * that was passed in.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Milliseconds recorded at the last pause; it starts at 0, so a resume before any pause seeks
     * to the start.
     */
    private var savedPosition = 0L
    private var player: ExoPlayer? = null

    fun pause() {
        player?.apply {
            savedPosition = currentPosition
            pause()
            playWhenReady = false
        }
    }

    fun resume() {
        player?.apply {
            seekTo(savedPosition)
            playWhenReady = true
        }
    }

    fun release() {
        player?.apply { stop(); release() }
        // Clearing the reference turns later calls to pause and resume into no-ops.
        player = null
        playerView.player = null
    }

    fun initPlayer() {
        // Kept invisible until onRenderedFirstFrame, so no blank surface shows while the video
        // loads.
        playerView.alpha = 0f
        player = ExoPlayer.Builder(appContext).build().also { exoPlayer ->
            playerView.player = exoPlayer
            val dataSourceFactory = DefaultDataSource.Factory(appContext)
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(
                    MediaItem.Builder()
                        .setUri("rawresource:///2131886083")
                        .build()
                )
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.addListener(object : Player.Listener {
                override fun onRenderedFirstFrame() {
                    // Fades from 0 to full opacity over 120 ms.
                    playerView.animate().alpha(1f).setDuration(120).start()
                }
            })
            exoPlayer.prepare()
            playerView.useController = false
            exoPlayer.playWhenReady = true
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        }
    }
}
