/*
 * Extends the GSY standard player into a live-stream view with an audience count label, a barrage
 * list and a barrage on/off checkbox. init finds these views and installs a BarrageRvAdapter, and
 * callers fill them through setCurrentAudienceCount, setBarrages and addSingleBarrage. On a
 * screen-mode switch, cloneParams copies the view tags to the other CustomLivePlayer instance and
 * gives it the same adapter. Both transition overrides then apply the layout for that screen size,
 * refresh the list and restore the checkbox from its tag.
 */
package com.welvarix.php.yahu.ui.widget.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.moment.model.MomentBarrageModel
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.php.yahu.ui.widget.gesturelockview.ConvertUtils
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * description :自定义直播播放
 */
class CustomLivePlayer @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    companion object {
        /**
         * Log tag for the debug lines written after each screen-mode switch.
         */
        private const val TAG = "CustomLivePlayer"
    }

    /**
     * These view references are null until init runs, and stay null if the layout lacks the ID, so
     * every use goes through a safe call.
     */
    private var playerAudienceCountView: TextView? = null
    private var playerInputGroup: Group? = null
    private var playerBarrageRv: RecyclerView? = null

    private var playerBarrageToggle: CheckBox? = null

    private var mOnViewClickListener: OnLiveViewClickListener? = null

    override fun getShrinkImageRes(): Int {
        return R.drawable.moment_icon_scale_screen
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.moment_icon_full_screen
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_custom_live_player
    }

    override fun init(context: Context?) {
        // Runs first because the base init inflates getLayoutId, and the lookups below depend on
        // those views.
        super.init(context)
        playerAudienceCountView = findViewById(R.id.player_audience_count_tv) //观众数量文本
        playerInputGroup = findViewById(R.id.player_input_group) //输入区域
        playerBarrageToggle = findViewById(R.id.player_barrage_toggle_cb) //弹幕开关状态
        val barrageRv = findViewById<RecyclerView>(R.id.player_barrage_rv) //弹幕列表
        barrageRv.layoutManager = LinearLayoutManager(context)
        // Transparent 10dp dividers only add vertical spacing between barrage rows.
        barrageRv.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dp_10)
                .colorResId(R.color.transparent).build()
        )
        barrageRv.adapter = BarrageRvAdapter()
        playerBarrageRv = barrageRv
        //弹幕开关切换时记录开关状态
        playerBarrageToggle?.let { toggle ->
            toggle.setOnCheckedChangeListener { _, isChecked ->
                handleBarrageSwitch(isChecked)
                // The tag keeps the last chosen state so cloneParams can copy it and the
                // screen-switch code can read it back.
                toggle.tag = isChecked
            }
        }
    }

    /**
     * 处理弹幕显示关闭
     */
    private fun handleBarrageSwitch(
        isOpen: Boolean
    ) {
        playerBarrageRv?.post {
        }
    }

    override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        // The cast requires the library to pass a CustomLivePlayer; any other player type throws
        // ClassCastException here.
        gsyVideoPlayer as CustomLivePlayer
        //处理播放器小屏效果
        handleFullScreenChange(gsyVideoPlayer)

        // The adapter may be the instance shared through cloneParams, so notifying rebinds its
        // current barrages in this player's list.
        gsyVideoPlayer.playerBarrageRv?.adapter?.notifyDataSetChanged()
        gsyVideoPlayer.playerBarrageToggle?.let {
            // A missing or non-Boolean tag means the box was never toggled, so it defaults to
            // checked; the change listener fires only if the checked state actually changes.
            it.isChecked = it.tag as? Boolean ?: true
        }
        GLogger.logDebugTag(TAG, "resolveNormalVideoShow = isFullScreen: $mIfCurrentIsFullscreen")
    }

    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // super returns the full-screen player, and the cast requires it to be a CustomLivePlayer.
        val startWindowFullscreen =
            super.startWindowFullscreen(context, actionBar, statusBar) as CustomLivePlayer

        //处理播放器全屏效果
        handleFullScreenChange(startWindowFullscreen)

        startWindowFullscreen.playerBarrageRv?.adapter?.notifyDataSetChanged()
        startWindowFullscreen.playerBarrageToggle?.let {
            it.isChecked = it?.tag as? Boolean ?: true
        }
        GLogger.logDebugTag(TAG, "startWindowFullscreen = isFullScreen: $mIfCurrentIsFullscreen")
        return startWindowFullscreen
    }

    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        from as CustomLivePlayer
        to as CustomLivePlayer
        // The tags carry the audience count string and the last toggle state across, while the
        // adapter object itself is shared, so both lists show the same barrage data.
        to.playerAudienceCountView?.tag = from.playerAudienceCountView?.tag
        to.playerBarrageToggle?.tag = from.playerBarrageToggle?.tag
        to.playerBarrageRv?.adapter = from.playerBarrageRv?.adapter
    }

    /**
     * 处理播放器全屏和小屏效果
     */
    private fun handleFullScreenChange(
        gsyVideoPlayer: CustomLivePlayer
    ) {
        // Both branches hide the input group and the barrage list. Full screen uses a 79dp bottom
        // bar, hides the count and blanks the toggle label; normal mode uses 60dp, shows the count
        // and labels the toggle. Sizes use this player's context, not the target's.
        if (gsyVideoPlayer.mIfCurrentIsFullscreen) {
            //当前是全屏状态
            gsyVideoPlayer.mBottomContainer?.layoutParams?.height =
                ConvertUtils.dp2px(context, 79f)  //底部工具栏高度修改为79
            //右侧观众展示区域，隐藏
            gsyVideoPlayer.playerAudienceCountView?.visibility = View.GONE
            //输入区域隐藏
            gsyVideoPlayer.playerInputGroup?.visibility = View.GONE
            //弹幕开关文本清空
            gsyVideoPlayer.playerBarrageToggle?.text = null
            //弹幕区域隐藏
            gsyVideoPlayer.playerBarrageRv?.visibility = View.GONE
        } else {
            //不是全屏
            //底部工具栏高度修改为60
            gsyVideoPlayer.mBottomContainer?.layoutParams?.height = ConvertUtils.dp2px(context, 60f)
            //观众展示区域展示
            gsyVideoPlayer.playerAudienceCountView?.visibility = View.VISIBLE
            //输入区域隐藏
            gsyVideoPlayer.playerInputGroup?.visibility = View.GONE
            //弹幕开关文本修改为弹幕
            gsyVideoPlayer.playerBarrageToggle?.text = AppUtil.requireContext().getString(R.string.barrage)
            //弹幕区域隐藏
            gsyVideoPlayer.playerBarrageRv?.visibility = View.GONE
        }
    }

    /**
     * 刷新观众数量
     */
    fun setCurrentAudienceCount(
        count: String
    ) {
        playerAudienceCountView?.text = count
        // The tag copy lets cloneParams pass the count on to the instance used after a screen
        // switch.
        playerAudienceCountView?.tag = count
    }

    /**
     * 设置本次首屏数据
     */
    fun setBarrages(
        list: List<MomentBarrageModel>
    ) {
        (playerBarrageRv?.adapter as? BarrageRvAdapter)?.setList(list)
    }

    /**
     * 添加单条新进消息，通知
     */
    fun addSingleBarrage(
        item: MomentBarrageModel
    ) {
        (playerBarrageRv?.adapter as? BarrageRvAdapter)?.addData(listOf(item))
    }

    private var mOnBarrageStatusChangeListener: ((Boolean) -> Unit)? = null

    interface OnLiveViewClickListener {
        fun onSentClick(text: String)
        fun onFullScreenClick(isFullScreen: Boolean)
    }
}
