/*
 * Creates the video view in code and places it inside flVideoContainer. It drives the seek bar
 * from a main-thread poll that runs every 500 ms, and switches the play/pause icons and the
 * buffering overlay from player callbacks. Arguments come only from the bundle that newInstance
 * builds. initViews3 reads them and sets every listener before setVideoPath starts loading, so the
 * prepared callback sets the seek bar maximum before play starts the poll. play and pause both
 * remove the poll before posting it again or stopping it. onDestroyView stops playback and clears
 * videoView, which ends the poll.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.VideoView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogDepositAlipayTutorialBinding

/**
 * Plays the Alipay deposit tutorial video. When [forceRead] is set the close button shows only
 * after the video has played to its end; the complete listener runs once the video ends.
 */
class DepositAlipayTutorialDialog : MvvmDialogFragment<DialogDepositAlipayTutorialBinding>() {

    private var onComplete: (() -> Unit)? = null
    private var videoView: VideoView? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The poll posts itself again every 500 ms. The seek bar's progress and max are both player
     * positions in milliseconds, so with a 60000 ms video at 15000 ms the thumb sits a quarter of
     * the way along. When videoView is null it returns without posting again, which ends the loop.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            val video = videoView ?: return
            binding?.seekBar?.progress = video.currentPosition
            handler.postDelayed(this, 500)
        }
    }

    /**
     * Returns this so the call can be chained after newInstance. The listener is only a field and
     * is not stored in the arguments bundle.
     */
    fun setOnCompleteListener(listener: () -> Unit): DepositAlipayTutorialDialog {
        onComplete = listener
        return this
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDepositAlipayTutorialBinding =
        DialogDepositAlipayTutorialBinding.inflate(inflater, container, false)

    override fun setCancelable(): Boolean = false

    override fun widthScale(): Float = 1f

    override fun initViews3() {
        val binding = binding ?: return
        val args = requireArguments()
        val forceRead = args.getBoolean(ARG_FORCE_READ)
        // With forceRead, the close icon stays hidden until the completion or error listener shows
        // it.
        binding.ivClose.isVisible = !forceRead
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        val video = VideoView(requireContext())
        binding.flVideoContainer.addView(
            video,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        videoView = video
        showBuffering(true)
        // The seek bar maximum is set from the duration only once the player is prepared, just
        // before play starts the poll.
        video.setOnPreparedListener { player ->
            showBuffering(false)
            binding.seekBar.max = player.duration
            play()
        }
        video.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> showBuffering(true)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> showBuffering(false)
            }
            false
        }
        video.setOnCompletionListener {
            handler.removeCallbacks(progressUpdater)
            binding.ivClose.isVisible = true
            showPaused(true)
            onComplete?.invoke()
        }
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not run the completion listener or onComplete.
        video.setOnErrorListener { _, _, _ ->
            showBuffering(false)
            binding.ivClose.isVisible = true
            true
        }
        binding.ivPlayPause.setOnClickListener { if (video.isPlaying) pause() else play() }
        binding.ivCenterPlay.setOnClickListener { play() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // A forced read may not skip ahead.
                if (fromUser && !forceRead) video.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // With forceRead, onProgressChanged never seeks, so when the user lets go of the thumb
            // it snaps back to the real position.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (forceRead) seekBar.progress = video.currentPosition
            }
        })
        // Called last, after every listener is set, so an early prepare or error still reaches
        // them.
        video.setVideoPath(args.getString(ARG_VIDEO_URL))
    }

    private fun play() {
        videoView?.start()
        showPaused(false)
        // Removing the poll before posting it keeps only one pending, even when play is called
        // repeatedly.
        handler.removeCallbacks(progressUpdater)
        handler.post(progressUpdater)
    }

    private fun pause() {
        videoView?.pause()
        showPaused(true)
        handler.removeCallbacks(progressUpdater)
    }

    private fun showPaused(paused: Boolean) {
        binding?.ivCenterPlay?.isVisible = paused
        binding?.ivPlayPause?.isSelected = !paused
    }

    private fun showBuffering(buffering: Boolean) {
        binding?.llBuffering?.isVisible = buffering
    }

    /**
     * Pausing here also stops the poll; nothing in this class resumes playback, so the user has to
     * tap play again.
     */
    override fun onPause() {
        super.onPause()
        if (videoView?.isPlaying == true) pause()
    }

    /**
     * The poll is removed and videoView cleared before super runs, so the runnable cannot touch a
     * stopped player.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(progressUpdater)
        videoView?.stopPlayback()
        videoView = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_VIDEO_URL = "videoUrl"
        private const val ARG_FORCE_READ = "forceRead"

        /**
         * This is the only place the arguments are filled. initViews3 reads them through
         * requireArguments, which throws if the dialog was created without them.
         */
        fun newInstance(videoUrl: String, forceRead: Boolean): DepositAlipayTutorialDialog =
            DepositAlipayTutorialDialog().apply {
                arguments = bundleOf(ARG_VIDEO_URL to videoUrl, ARG_FORCE_READ to forceRead)
            }
    }
}
