/*
 * Gives the GSY standard player a custom layout and lets callers switch it between live-stream and
 * on-demand display. Switching modes toggles the time labels, the progress bar and a spacer. The
 * mode is not stored, so each call only changes view visibility.
 */
package com.welvarix.php.yahu.ui.widget.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import com.welvarix.yahu.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * description :自定义类型0视频播放器
 */
class CustomVideoPlayer0 @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {
    override fun getLayoutId(): Int {
        return R.layout.layout_custom_video_standard
    }

    /**
     * 设置为直播流或者点播
     * @param isLivePlayer true：直播流
     *                      false：点播
     */
    fun setLiveOrVideoPlayer(isLivePlayer: Boolean) {
        // Live mode hides the position and duration controls. The spacer must exist in the layout,
        // because this lookup is non-null, unlike the one in the other branch.
        if (isLivePlayer) {//设置为直播视频播放器
            mCurrentTimeTextView?.setVisibility(View.GONE) //播放时间
            mTotalTimeTextView?.setVisibility(View.GONE) //播放总时间
            mProgressBar?.setVisibility(View.GONE)  //进度条
            findViewById<Space>(R.id.live_full_space).visibility = View.VISIBLE
        } else {
            mCurrentTimeTextView?.setVisibility(View.VISIBLE) //播放时间
            mTotalTimeTextView?.setVisibility(View.VISIBLE) //播放总时间
            mProgressBar?.setVisibility(View.VISIBLE)  //进度条
            findViewById<Space?>(R.id.live_full_space)?.visibility = View.GONE
        }
    }
}
