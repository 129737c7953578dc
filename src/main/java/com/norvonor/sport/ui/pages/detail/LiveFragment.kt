/*
 * Runs the live view of a match detail screen: a native video player with hd and standard lines,
 * or a WebView for the animation page or for web playback. showLivePage starts playback from
 * repository data keyed by eventId. Player callbacks (onError, onBufferingTimeout, onReady) drive
 * a fallback chain: backup URLs of the current line, then the other untried line, then the web
 * player, and finally restoring the detail page. The chain keeps its position in shared mutable
 * fields (currentLineType, backupUrlIndex, triedLineTypes, usingWebPlayer, webPlayerUrls).
 * resetPlaybackState and onDestroyView clear those fields. Rotation resizes the player container,
 * and back presses in landscape exit landscape first.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.ui.pages.detail.videoPlayer.media.ExoPlayerSurface

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.extension.android.getColor
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.utils.NetworkUtils
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.utils.dpToPx
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentLiveBinding
import com.norvonor.sport.ui.pages.SportDataRepository
import com.norvonor.sport.ui.pages.detail.videoPlayer.LayoutVideoPlayer
import com.norvonor.sport.ui.pages.detail.videoPlayer.OnIconsShowChangedListener
import com.norvonor.sport.ui.pages.detail.videoPlayer.VideoPlayerController
import com.norvonor.sport.ui.pages.detail.videoPlayer.WebViewHelper
import com.norvonor.sport.ui.pages.detail.videoPlayer.guide.NewbieGuideManager
import com.norvonor.sport.ui.pages.detail.videoPlayer.media.OnVideoNotWorkCallback
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import com.welvarix.sport.sdk.core.toast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements the player-failure callback and the player state listener, so playback events from
 * videoPlayerView arrive here once showVideoPage registers them.
 */
@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment(), OnVideoNotWorkCallback, LayoutVideoPlayer.OnVideoPlayerStateListener {

    /**
     * Assigned in onCreateView. Every view access, and the lazy PlayerFun, needs it to be set
     * first.
     */
    lateinit var binding: FragmentLiveBinding

    /**
     * Page mode from the arguments: "video_page" or "animation_page". Defaults to "video_page"
     * when the argument is missing.
     */
    private lateinit var whoIsThis: String
    /**
     * Key into every repository map (hdVideoArr, videoArr, animArr). Defaults to "0" when absent.
     */
    private lateinit var eventId: String
    private var sportName = ""
    /**
     * Line now playing: 1 is hd (hdVideoArr) and 2 is standard (videoArr). Also chooses which
     * line's webPlayerUrl and moreUrls are used.
     */
    private var currentLineType = 1
    /**
     * True only when the argument string equals "true". In onError it decides between switching
     * lines and leaving the page.
     */
    private var isLive = false

    // 保存当前播放器的真实 URL（Native / 网页视频）
    private var currentPlayerUrl: String? = null

    // 标记当前正在使用 WebView 视频播放
    private var usingWebPlayer = false

    // 网页播放器候选 URL 列表
    private var webPlayerUrls: List<String> = emptyList()

    // 防止多次 BufferingTimeout 重复切换
    private var lineSwitchInProgress = false

    /**
     * Pending task that clears lineSwitchInProgress after a delay. Kept so cancelAutoHide can
     * remove it before it runs.
     */
    private var autoHideRunnable: Runnable? = null

    // Repository, ViewModel 延迟初始化
    private val sportRepository by lazy {
        // The cast assumes DataManager's sportStorage is a SportDataRepository; any other type
        // throws on first access.
        DataManager.getInstance().sportStorage as SportDataRepository
    }
    /**
     * Scoped to the activity, so this fragment shares the MatchDetailViewModel instance held by
     * MatchDetailActivity.
     */
    private val viewModel by viewModels<MatchDetailViewModel>({ requireActivity() })
    /**
     * Set in landscape by hideStatusView. While true, restoreDetailPage keeps re-posting itself
     * instead of resetting.
     */
    private var statusViewHidden = false

    // 播放器控制功能层
    private val PlayerFun by lazy { binding.videoPlayerController.functions }

    // 标记是否因横屏Back而离开，避免重复触发
    private var exitingLandscape = false

    // 控制图标显示/隐藏回调监听器
    var iconsShowListener: OnIconsShowChangedListener? = null
        /**
         * Only setOnVideoIconsShowOrHideCallback can change it from outside. The controller's icon
         * events are forwarded to it.
         */
        private set


    //标记第N个播放地址
    private var totalBackupUrls: Int = 0
    /**
     * 1-based number of the URL now playing within totalBackupUrls, shown in the backup-switch
     * toast.
     */
    private var backupUrlPosition: Int = 0


    /**
     * Line-type values stored in currentLineType. Some methods compare against the literals 1 and
     * 2 directly, so these values must not change.
     */
    companion object {
        private const val VIDEO_LINE_TYPE_ONE = 1
        private const val VIDEO_LINE_TYPE_TWO = 2
    }

    init {
        // Fades the fragment in over 350 ms when it enters.
        Fade(Fade.MODE_IN).apply { duration = 350 }.also { enterTransition = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout binds the activity-scoped view model and DataManager directly. The view
        // lifecycle owner lets its observers stop when the view is destroyed.
        binding = FragmentLiveBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@LiveFragment.viewModel)
            setDataManager(DataManager.getInstance())
        }
        return binding.root
    }

    /**
     * Reads arguments and wires the controller before checking the event label. If the label check
     * fails, the page closes right after setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MatchDetailActivity)?.setLiveEntranceVisible(false)

        initViews()
        bindPlayerListeners()

        // 若有提示信息则提示并返回详情页
        val activity = activity as MatchDetailActivity
        val helper = activity.uiHelper
        // A non-empty result is a message explaining why this event cannot be shown. The second
        // argument is true for every mode except the video page.
        val eventError = helper.buildEventLabel(eventId, whoIsThis != "video_page")
        if (eventError.isNullOrEmpty().not()) {
            toast(eventError!!)
            restoreDetailPage()
        }
    }

    /**
     * Must run before anything that reads whoIsThis or eventId, because both are lateinit.
     */
    private fun initViews() {
        whoIsThis = arguments?.getString("im_video_or_animation_key") ?: "video_page"
        eventId = arguments?.getString("key_event_id") ?: "0"
        sportName = arguments?.getString("key_sport_name").orEmpty()
        isLive = arguments?.getString("key_is_live") == "true"

        // 保持屏幕常亮
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 设置状态栏高度并隐藏
        binding.statusView.layoutParams.height = 0
        // Height is forced to 0 and the view hidden, so the status placeholder takes no space.
        binding.statusView.setGone()
    }

    private fun bindPlayerListeners() {
        // On pages other than the animation page, the controller's gesture acts like a tap on the
        // screen-status icon.
        binding.videoPlayerController.addGestureListener(object :
            VideoPlayerController.SimpleGestureListener() {
            override fun onGesture(controller: VideoPlayerController) {
                if (whoIsThis != "animation_page") {
                    PlayerFun.ivScreenStatus.performClick()
                }
            }
        })

        // 设置返回监听器
        PlayerFun.actionCloseCallback = { restoreDetailPage() }
        // 设置线路切换回调
        PlayerFun.switchLineCallback = { showLineSwitchPopup() }

        // Relays the controller's icon show/hide events to whatever listener is set at that
        // moment, so the listener can be replaced without rewiring the controller.
        PlayerFun.onIconsShowChangedCallbackForLiveFragment = (object :
            OnIconsShowChangedListener {
            override fun onIconsShow() {
                // 图标显示时的处理
                iconsShowListener?.onIconsShow()
            }

            override fun onIconsHide() {
                // 图标隐藏时的处理
                iconsShowListener?.onIconsHide()
            }
        })
    }

    /**
     * Passing null detaches the current listener.
     */
    internal fun setOnVideoIconsShowOrHideCallback(listener: OnIconsShowChangedListener?) {
        iconsShowListener = listener
    }

    /**
     * Stops web playback first so audio and loading end before leaving. In landscape,
     * statusViewHidden is true, so the reset is retried every 600 ms until portrait calls
     * showStatusView.
     */
    private fun restoreDetailPage() {
        // 使用网页播放时先停止 WebView
        if (usingWebPlayer) {
            stopWebView()
        }

        if (statusViewHidden) {
            // Re-posting on the player view means the retry ends if that view is detached.
            binding.videoPlayerView.postDelayed({ restoreDetailPage() }, 600)
            return
        }
        (activity as? MatchDetailActivity)?.behaviorHelper?.dispatchReset(true)
    }

    /**
     * Entry point for the detail page once it knows whether this event has a playable resource.
     * With no resource it shows a toast and leaves the live page.
     */
    fun showLivePage(hasUrl: Boolean) {
        if (hasUrl) {
            when (whoIsThis) {
                "video_page" -> showVideoPage()
                "animation_page" -> showAnimationPage()
            }
            // An unknown whoIsThis value shows nothing but still does not restore the page.
            return
        }
        toast(getString(R.string.text_no_live_resource))
        restoreDetailPage()
    }

    fun setAutoHide(autoHide: Boolean) {
        binding.videoPlayerController.setAutoHide(autoHide)
    }

    /**
     * Failure and state listeners are registered only when some line actually started. If neither
     * line could start, no callbacks will arrive to drive the fallback chain.
     */
    private fun showVideoPage() {
        binding.videoPlayerView.setVisible()
        PlayerFun.ivScreenStatus.setVisible()

        // 尝试播放hd线路(或)标清线路
        if (tryPlayAvailableLine()) {
            // 播放失败监听
            binding.videoPlayerView.setOnNotWorkedCallback(this)
            // 播放器监听
            binding.videoPlayerView.setOnVideoPlayerStateListener(this)
        }

        // 设置为视频类型
        binding.videoPlayerController.functions.videoType = 0

        // 两条线路都存在时显示切换线路按钮
        val hdLine = sportRepository.hdVideoArr[eventId]
        // The line-switch button appears only when both entries exist for this event, whether or
        // not they can play.
        val stdLine = sportRepository.videoArr[eventId]
        if (hdLine != null && stdLine != null) {
            PlayerFun.actionChangeLine.setVisible()
        } else {
            PlayerFun.actionChangeLine.setGone()
        }
        PlayerFun.videoType = 0

        scheduleNewbieGuide()
    }

    /**
     * The animation page never uses the native player or the line fallback chain. The WebView
     * shows the URL stored in animArr.
     */
    private fun showAnimationPage() {
        binding.webView.setVisible()
        binding.progressBar.setVisible()
        PlayerFun.ivScreenStatus.setVisible()
        // 动画页面隐藏源切换按钮
        PlayerFun.actionChangeLine.setGone()

        val animUrl = sportRepository.animArr[eventId]

        // 配置 WebView
        WebViewHelper.configureWebView(
            binding.webView,
            binding.progressBar,
            object : WebViewHelper.Callback {
                override fun onPageLoaded(url: String?) {
                    // Re-injects the background style after each page load, because a new page
                    // discards earlier injected styles.
                    injectBackgroundScript()
                }
            },
            true,
            { (activity as? MatchDetailActivity)?.restoreDetailLayout() },
        )
        // Called after configureWebView, which may set its own background, so this color wins.
        applyBackgroundColor()

        // 将 WebView 提到硬件加速层
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Loads the page only if the entry exists and is marked playable. Otherwise the WebView
        // and progress bar stay visible and empty, with a toast.
        if (animUrl != null && animUrl.canPlay) {
            binding.webView.loadUrl(animUrl.url)
        } else {
            toast(getString(R.string.text_no_live_resource))
        }
    }

    /**
     * Gives the root, the player container and the WebView one dark color, so no gaps show around
     * the animation before the page paints.
     */
    private fun applyBackgroundColor() {
        val bgColor = requireContext().getColor(com.norvonor.runtime.R.color.color_181c2a)
        binding.rootLayout.setBackgroundColor(bgColor)
        binding.rlVideoPlayerContainer.setBackgroundColor(bgColor)
        binding.webView.setBackgroundColor(bgColor)
    }

    /**
     * Tries hd first, then standard. Each attempt sets currentLineType and the backup count before
     * playing, because later fallback steps read both. Returns false only when neither line exists
     * or neither has a usable URL or web player URL.
     */
    private fun tryPlayAvailableLine(): Boolean {
        prepareLineSwitch()
        resetLineCounters()
        val hdLine = sportRepository.hdVideoArr[eventId]
        if (hdLine != null) {
            computeBackupCount(1)
            currentLineType = VIDEO_LINE_TYPE_ONE
            if (playUrlOrFallback(hdLine.url, hdLine.referer)) {
                PlayerFun.actionChangeLine.text = "线路一"
                return true
            }
        }
        val stdLine = sportRepository.videoArr[eventId]
        if (stdLine != null) {
            computeBackupCount(2)
            currentLineType = VIDEO_LINE_TYPE_TWO
            if (playUrlOrFallback(stdLine.url, stdLine.referer)) {
                PlayerFun.actionChangeLine.text = "线路二"
                return true
            }
        }
        return false
    }

    /**
     * Matches parser and format-detection failures by substring in the error text,
     * case-insensitively. Used to tell a URL that returned non-media content apart from a network
     * or server failure.
     */
    private fun isExtractorError(error: String?): Boolean {
        val msg = error.orEmpty()
        return msg.contains("None of the available extractors", ignoreCase = true) ||
                msg.contains("UnrecognizedInputFormatException", ignoreCase = true) ||
                msg.contains("ParserException", ignoreCase = true) ||
                msg.contains("#EXTM3U", ignoreCase = true) ||
                msg.contains("Input does not start", ignoreCase = true)
    }

    /**
     * Returns true without rebuilding anything if web playback is already running, so repeated
     * errors don't restart it. Returns false when there is no candidate URL, letting onError
     * continue to line switching.
     */
    private fun tryFallbackWebPlayback(): Boolean {
        if (usingWebPlayer) return true
        webPlayerUrls = collectCandidateUrls()
        if (webPlayerUrls.isEmpty()) return false
        webPlayerUrlIndex = 0
        playWebUrl(webPlayerUrls[0], currentReferer)
        return true
    }


    /**
     * Position in webPlayerUrls now loading. -1 means no web candidate is active, so the next
     * failure checks index 0.
     */
    private var webPlayerUrlIndex = -1

    // 判断地址是否不是直接的媒体流（网页地址或非媒体后缀）
    private fun isNonMediaUrl(url: String): Boolean {
        val lower = url.lowercase()
        val path = Uri.parse(url).path.orEmpty().lowercase()
        val isHtml = path.endsWith(".html") || path.endsWith(".htm")
        val isMediaStream = path.endsWith(".m3u8") || path.endsWith(".flv") || 
                           path.endsWith(".mp4") || path.endsWith(".ts")
        
        // 如果是HTML页面，直接返回true
        if (isHtml) return true
        // 带有特定查询参数的页面地址
        if (lower.contains("video_type=1") && lower.contains("live_type=1") && lower.contains("is_client=1")) return true
        // 如果是媒体流URL，返回false
        if (isMediaStream) return false
        // 其他后缀，返回true
        return true
    }

    // HTML 页面或带有特定查询参数的页面地址
    private fun isPageUrl(url: String): Boolean {
        val lower = url.lowercase()
        val path = Uri.parse(url).path.orEmpty().lowercase()
        return path.endsWith(".html") || path.endsWith(".htm") ||
                lower.contains("video_type=1") && lower.contains("live_type=1") &&
                lower.contains("is_client=1")
    }

    /**
     * Order matters: the line's configured web player URL is tried before the URL that just failed
     * natively. The failed URL is added only if it does not look like a media stream.
     * toSet().toList() removes duplicates and keeps first-seen order.
     */
    private fun collectCandidateUrls(): List<String> {
        val candidates = mutableListOf<String>()
        getCurrentWebPlayerUrl()?.takeIf { it.isNotBlank() }?.let { candidates.add(it) }
        currentPlayerUrl?.takeIf { it.isNotBlank() && isNonMediaUrl(it) }?.let { candidates.add(it) }
        return candidates.toSet().toList()
    }

    /**
     * Reads webPlayerUrl from the entry for currentLineType. Any other line type, or a blank
     * value, gives null.
     */
    private fun getCurrentWebPlayerUrl(): String? {
        val webPlayerUrl = if (currentLineType == VIDEO_LINE_TYPE_ONE) {
            sportRepository.hdVideoArr[eventId]?.webPlayerUrl
        } else if (currentLineType == VIDEO_LINE_TYPE_TWO) {
            sportRepository.videoArr[eventId]?.webPlayerUrl
        } else null
        val candidate = webPlayerUrl.orEmpty()
        return candidate.takeIf { it.isNotBlank() }
    }

    /**
     * Ignored unless web playback is active, so a late WebView error after switching back to
     * native has no effect. Each failure moves to the next candidate; after the last one it moves
     * on to native backups and other lines, and resets everything if none remain.
     */
    private fun onWebPlaybackFailed(failedUrl: String?, message: String?) {
        if (!usingWebPlayer) return

        val nextIndex = webPlayerUrlIndex + 1
        if (nextIndex >= 0 && nextIndex < webPlayerUrls.size) {
            // 仍有备选 URL，自动切换
            webPlayerUrlIndex = nextIndex
            playWebUrl(webPlayerUrls[nextIndex], currentReferer)
            toast("网页播放失败，正在尝试备用地址。")
        } else {
            // 全部失败
            if (isGeoRestricted("${failedUrl},$message")) {
                toast("网页也受限，稍后再试")
            }
            if (!tryNextBackupLine()) {
                resetPlaybackState()
            }
        }
    }


    /**
     * Referer of the last URL played, native or web. Web fallback reuses it for each candidate.
     */
    private var currentReferer: String? = null

    /**
     * A blank primary URL means the line has only a web player. That URL is loaded in the WebView,
     * and false is returned only when it is also missing. A non-blank URL always counts as
     * started; actual failure is reported later through the player callbacks.
     */
    private fun playUrlOrFallback(playerUrl: String, referer: String?): Boolean {
        if (playerUrl.isBlank()) {
            val effPlayerUrl = getCurrentWebPlayerUrl()
            if (effPlayerUrl.isNullOrBlank()) return false
            playWebUrl(effPlayerUrl, referer)
            return true
        }
        playVideoUrl(playerUrl, referer)
        return true
    }

    /**
     * Switching to native clears all web-candidate state, so a later WebView error is ignored and
     * a new fallback rebuilds the list.
     */
    private fun playVideoUrl(playerUrl: String, referer: String?) {
        stopWebView()
        currentPlayerUrl = playerUrl
        currentReferer = referer
        usingWebPlayer = false
        webPlayerUrlIndex = -1
        webPlayerUrls = emptyList()
        binding.webView.setGone()
        binding.progressBar.setGone()
        binding.videoPlayerView.setVisible()
        binding.videoPlayerView.play(playerUrl, referer)
    }

    /**
     * Counts the primary URL (if non-blank) plus the distinct non-blank, non-page entries of
     * moreUrls, and sets the position to 1. Example: url "a", moreUrls ["a","b","","x.html"] keeps
     * only "b", so total is 2. The first backup switch then shows 2/2.
     */
    private fun computeBackupCount(lineType: Int) {
        totalBackupUrls = if (lineType == VIDEO_LINE_TYPE_ONE) {
            val hdLine = sportRepository.hdVideoArr[eventId]
            if (hdLine != null) {
                val backups = hdLine.moreUrls?.filter {
                    it != hdLine.url && it.isNotBlank() && !isPageUrl(it)
                }.orEmpty()
                ((if (hdLine.url.isNotBlank()) 1 else 0) + backups.size)
            } else 1
        } else if (lineType == VIDEO_LINE_TYPE_TWO) {
            val stdLine = sportRepository.videoArr[eventId]
            if (stdLine != null) {
                val backups = stdLine.moreUrls?.filter {
                    it != stdLine.url && it.isNotBlank() && !isPageUrl(it)
                }.orEmpty()
                ((if (stdLine.url.isNotBlank()) 1 else 0) + backups.size)
            } else 1
        } else 1
        // The primary URL counts as position 1, so backup positions start at 2.
        backupUrlPosition = 1
    }

    /**
     * Releases the native surface before showing the WebView, so only one player is active. The
     * Referer header is sent only when a non-blank referer is given.
     */
    private fun playWebUrl(playerUrl: String, referer: String?) {
        currentPlayerUrl = playerUrl
        currentReferer = referer
        usingWebPlayer = true
        binding.videoPlayerView.playerSurface.release()
        binding.videoPlayerView.setGone()
        binding.webView.setVisible()
        binding.progressBar.setVisible()

        val webCallback = object : WebViewHelper.Callback {
            override fun onLoadError(url: String?, description: String?) {
                onWebPlaybackFailed(url, description)
            }
        }
        // Its error callback feeds onWebPlaybackFailed, which moves through the candidates one
        // failure at a time.
        WebViewHelper.setupWebView(binding.webView, binding.progressBar, webCallback)
        binding.webView.setBackgroundColor(Color.BLACK)
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Resumes the WebView in case stopWebView or onStop paused it earlier.
        binding.webView.onResume()

        if (referer != null && referer.isNotBlank()) {
            binding.webView.loadUrl(playerUrl, mutableMapOf("Referer" to referer))
        } else {
            binding.webView.loadUrl(playerUrl)
        }
    }

    /**
     * Applies only on the OB platform. There it treats a message containing "403", "http_403" or
     * "Access Denied" (the last two case-insensitively) as a regional block. On any other platform
     * it is always false.
     */
    private fun isGeoRestricted(message: String?): Boolean =
        DataManager.getCurrentPlatform() == PlatformIdentifier.OB &&
                (message.orEmpty().contains("403") || message.orEmpty()
                    .contains("http_403", true) ||
                        message.orEmpty().contains("Access Denied", true))

    private fun prepareLineSwitch() {}

    /**
     * Resets only the backup-URL position. triedLineTypes is kept, so lines already exhausted stay
     * skipped.
     */
    private fun resetLineCounters() {
        backupUrlIndex = 0
        backupUrlPosition = 0
        totalBackupUrls = 0
    }

    /**
     * Lines whose URLs are all used up in this playback attempt. tryOtherAvailableLine skips them.
     * Cleared only by resetPlaybackState and onDestroyView.
     */
    private val triedLineTypes = mutableSetOf<Int>()

    /**
     * Sets lineSwitchInProgress so that buffering timeouts during the switch don't start another
     * one. scheduleAutoHide then clears the flag after 5 s, unless onReady clears it sooner.
     */
    private fun tryNextBackupLine(): Boolean {
        lineSwitchInProgress = true
        usingWebPlayer = false
        if (switchToNextBackupUrl()) {
            scheduleAutoHide()
            return true
        }
        // 当前线路完全不可用（所有备选URL耗尽）
        triedLineTypes.add(currentLineType)
        // 尝试其他可用线路
        if (tryOtherAvailableLine()) {
            scheduleAutoHide()
            return true
        }

        return false
    }

    private var backupUrlIndex = 0

    /**
     * Rebuilds the filtered backup list on each call and takes the entry at backupUrlIndex. The
     * filter must match computeBackupCount so that position and total agree. Returns false once
     * the index passes the end, so the caller moves to the other line.
     */
    private fun switchToNextBackupUrl(): Boolean {
        if (currentLineType == VIDEO_LINE_TYPE_ONE) {
            val hdLine = sportRepository.hdVideoArr[eventId] ?: return false
            val backups = hdLine.moreUrls?.filter {
                it != hdLine.url && it.isNotBlank() && !isPageUrl(it)
            }.orEmpty()
            if (backups.isNotEmpty() && backupUrlIndex < backups.size) {
                val url = backups[backupUrlIndex]
                backupUrlIndex++
                backupUrlPosition++
                toast("已切换第 $backupUrlPosition/$totalBackupUrls 个备选线路。")
                playVideoUrl(url, hdLine.referer)
                return true
            }
            return false
        }
        if (currentLineType == VIDEO_LINE_TYPE_TWO) {
            val stdLine = sportRepository.videoArr[eventId] ?: return false
            val backups = stdLine.moreUrls?.filter {
                it != stdLine.url && it.isNotBlank() && !isPageUrl(it)
            }.orEmpty()
            if (backups.isNotEmpty() && backupUrlIndex < backups.size) {
                val url = backups[backupUrlIndex]
                backupUrlIndex++
                backupUrlPosition++
                toast("已切换第 $backupUrlPosition/$totalBackupUrls 个备选线路。")
                playVideoUrl(url, stdLine.referer)
                return true
            }
            return false
        }
        return false
    }

    /**
     * Replaces any earlier pending clear, so only the latest switch's 5-second window counts.
     */
    private fun scheduleAutoHide() {
        cancelAutoHide()
        autoHideRunnable = Runnable { lineSwitchInProgress = false; autoHideRunnable = null }
        binding.videoPlayerView.postDelayed(autoHideRunnable!!, 5000)
    }


    // 收到播放器通知后，恢复状态
    override fun onReady() {
        // Once the player is ready, the switch is complete. Clearing the flag at once lets the
        // next buffering timeout start a new fallback.
        super.onReady()
        cancelAutoHide()
        lineSwitchInProgress = false
        usingWebPlayer = false
        updateCurrentLineUrl()
    }

    /**
     * Writes the working URL back as the line's primary URL. A later restart or line switch then
     * starts from the URL that last played. Nothing is written when currentPlayerUrl is null or
     * the URL is unchanged.
     */
    private fun updateCurrentLineUrl() {
        val url = currentPlayerUrl ?: return
        when (currentLineType) {
            VIDEO_LINE_TYPE_ONE -> {
                val hdLine = sportRepository.hdVideoArr[eventId]
                if (hdLine != null && hdLine.url != url) {
                    sportRepository.hdVideoArr[eventId] = hdLine.copy(url = url)
                }
            }

            VIDEO_LINE_TYPE_TWO -> {
                val stdLine = sportRepository.videoArr[eventId]
                if (stdLine != null && stdLine.url != url) {
                    sportRepository.videoArr[eventId] = stdLine.copy(url = url)
                }
            }
        }
    }

    // 尝试切换到尚未尝试过的可用线路
    private fun tryOtherAvailableLine(): Boolean {
        val available = mutableListOf<Int>()
        sportRepository.hdVideoArr[eventId]?.let { if (it.canPlay) available.add(1) }
        sportRepository.videoArr[eventId]?.let { if (it.canPlay) available.add(2) }
        val untriedAvailable = available.filter { it !in triedLineTypes }
        if (untriedAvailable.isEmpty()) return false


        val alternativeLineType = untriedAvailable.first()
        resetLineCounters()
        when (alternativeLineType) {
            1 -> {
                val hd = sportRepository.hdVideoArr[eventId] ?: return false
                computeBackupCount(1)
                backupUrlPosition = 1
                // The toast text assumes the other line has already failed, which holds because
                // this is only reached from tryNextBackupLine.
                toast("线路二不可用，正在尝试线路一。")
                currentLineType = 1
                if (playUrlOrFallback(hd.url, hd.referer)) {
                    PlayerFun.actionChangeLine.text = "线路一"
                } else return false
            }

            2 -> {
                val std = sportRepository.videoArr[eventId] ?: return false
                computeBackupCount(2)
                backupUrlPosition = 1
                toast("线路一不可用，正在尝试线路二。")
                currentLineType = 2
                if (playUrlOrFallback(std.url, std.referer)) {
                    PlayerFun.actionChangeLine.text = "线路二"
                } else return false
            }
        }
        return true
    }

    // 延迟展示新手引导
    private fun scheduleNewbieGuide() {
        binding.rootLayout.postDelayed({
            (activity as? MatchDetailActivity)?.let { act ->
                NewbieGuideManager.instance.showGuide(act, binding.rlVideoPlayerContainer)
            }
        }, 500)
    }

    // 显示切换线路弹窗
    private fun showLineSwitchPopup() {
        val popupView = View.inflate(context, R.layout.popup_switch_line, null)
        val popupWindow = PopupWindow(
            popupView,
            110.dpToPx(),
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        
        val line1 = popupView.findViewById<TextView>(R.id.tvLine1)
        val line2 = popupView.findViewById<TextView>(R.id.tvLine2)
        
        // 初始化选中状态
        if (currentLineType == 1) {
            line1.setTextColor(requireContext().getColor(com.norvonor.runtime.R.color.color_c8a96f))
            popupView.findViewById<ImageView>(R.id.ivLine1Select).setVisible()
        } else {
            line2.setTextColor(requireContext().getColor(com.norvonor.runtime.R.color.color_c8a96f))
            popupView.findViewById<ImageView>(R.id.ivLine2Select).setVisible()
        }
        popupView.setOnClickListener {
            popupWindow.dismiss()
        }
        // Choosing the line already playing only closes the popup, so the stream doesn't restart.
        popupView.findViewById<View>(R.id.line1).debounceClick {
            if (currentLineType == 1) {
                popupWindow.dismiss()
                return@debounceClick
            }
            switchToLine(VIDEO_LINE_TYPE_ONE)
            popupWindow.dismiss()
        }
        popupView.findViewById<View>(R.id.line2).debounceClick {
            if (currentLineType == 2) {
                popupWindow.dismiss()
                return@debounceClick
            }
            switchToLine(VIDEO_LINE_TYPE_TWO)
            popupWindow.dismiss()
        }

        popupWindow.setOnDismissListener { PlayerFun.scheduleAutoHide() }
        popupWindow.showAsDropDown(
            PlayerFun.actionChangeLine,
            -PlayerFun.showBetOrder.width - 16.dpToPx(),
            0
        )
        PlayerFun.cancelAutoHide()
    }


    /**
     * Manual switch chosen by the user. It resets backup counters and skips a line that is not
     * canPlay with a toast. triedLineTypes is not cleared, so automatic fallback later still skips
     * lines it has exhausted.
     */
    private fun switchToLine(type: Int) {
        resetLineCounters()
        if (type == VIDEO_LINE_TYPE_ONE) {
            val line = sportRepository.hdVideoArr[eventId] ?: return
            if (!line.canPlay) {
                toast(getString(R.string.text_no_live_resource))
                return
            }
            computeBackupCount(1)
            currentLineType = VIDEO_LINE_TYPE_ONE
            if (playUrlOrFallback(line.url, line.referer)) {
                PlayerFun.actionChangeLine.text = "线路一"
            } else {
                toast(getString(R.string.text_no_live_resource))
            }
        } else {
            val line = sportRepository.videoArr[eventId] ?: return
            if (!line.canPlay) {
                toast(getString(R.string.text_no_live_resource))
                return
            }
            computeBackupCount(2)
            currentLineType = VIDEO_LINE_TYPE_TWO
            if (playUrlOrFallback(line.url, line.referer)) {
                PlayerFun.actionChangeLine.text = "线路二"
            } else {
                toast(getString(R.string.text_no_live_resource))
            }
        }
    }


    /**
     * Any report of a non-working player closes the live view.
     */
    override fun onNotWorking() {
        restoreDetailPage()
    }

    /**
     * Ignored during web playback, whose failures go through onWebPlaybackFailed. On the video
     * page, only one switch runs at a time; if no backup or other line is left, it shows a toast
     * and does a full reset. On the animation page, only the native surface is released.
     */
    override fun onBufferingTimeout() {
        super.onBufferingTimeout()
        if (usingWebPlayer) return
        // 视频播放页面
        if (whoIsThis == "video_page") {
            if (!lineSwitchInProgress) {
                lineSwitchInProgress = true
                if (!tryNextBackupLine()) {
                    toast("暂无可用视频源，请稍后再试。")
                    resetPlaybackState()
                }
            }
        } else if (whoIsThis == "animation_page") { // 2D直播页面
            binding.videoPlayerView.playerSurface.release()
        }
    }

    /**
     * Order of checks: a parse failure first tries web fallback; a 403 on OB gets a toast; then,
     * when the network is up, live events switch lines through onBufferingTimeout and others leave
     * the page. With no network, nothing else happens after the toast.
     */
    override fun onError(error: String?) {
        super.onError(error)

        if (whoIsThis == "video_page" && isExtractorError(error) && tryFallbackWebPlayback()) {
            if (isGeoRestricted(error)) {
                toast("网络受限，播放失败")
            }
            return
        }

        if (whoIsThis == "video_page" && isGeoRestricted(error)) {
            toast("网络受限，播放失败")
        }

        // 视频播放页面专属优化
        if (whoIsThis == "video_page" && NetworkUtils.isNetworkAvailable()) {
            if (isLive) {
                // 直播：走线路切换逻辑
                onBufferingTimeout()
            } else {
                // 非直播：返回详情页
                restoreDetailPage()
            }
        }
    }


    /**
     * Clears every fallback field, including triedLineTypes, so the next attempt starts fresh,
     * then leaves the live page.
     */
    private fun resetPlaybackState() {
        binding.videoPlayerView.playerSurface.release()
        stopWebView()
        cancelAutoHide()
        lineSwitchInProgress = false
        triedLineTypes.clear()
        backupUrlIndex = 0
        backupUrlPosition = 0
        totalBackupUrls = 0
        currentReferer = null
        usingWebPlayer = false
        webPlayerUrlIndex = -1
        webPlayerUrls = emptyList()
        restoreDetailPage()
    }

    /**
     * WebView calls are wrapped because they can throw when the view is already torn down. The
     * progress bar is hidden either way.
     */
    private fun stopWebView() {
        runCatching {
            binding.webView.stopLoading()
            binding.webView.loadUrl("about:blank")
            binding.webView.onPause()
        }
        binding.progressBar.setGone()
    }

    /**
     * Adds a style element with a fixed id, or reuses it, so repeated injections replace the rules
     * instead of stacking them. It then dispatches a resize event so the page lays itself out
     * again.
     */
    private fun injectBackgroundScript() {
        val script = """(function() {
  var color = '#181c2a';
  var style = document.getElementById('app-animation-background-style');
  if (!style) {
    style = document.createElement('style');
    style.id = 'app-animation-background-style';
    (document.head || document.documentElement).appendChild(style);
  }
  style.innerHTML = [
    'html, body, #page-2d-ss { background: ' + color + ' !important; margin: 0 !important; padding: 0 !important; }',
    '.live-football-2d.old { background-color: ' + color + ' !important; }',
    '.live-football-2d.old .live-children .scene { background-color: ' + color + ' !important; }'
  ].join('\n');
  window.dispatchEvent(new Event('resize'));
  document.documentElement.style.backgroundColor = color;
  if (document.body) {
    document.body.style.backgroundColor = color;
  }
})();"""
        binding.webView.evaluateJavascript(script, null)
    }

    // WebView 生命周期管理
    private fun resumeWebView() {
        if (!usingWebPlayer) return
        runCatching { binding.webView.onResume() }
    }

    private fun pauseWebView() {
        if (!usingWebPlayer) return
        runCatching { binding.webView.onPause() }
    }

    /**
     * Loads a blank page and clears history and children before destroy, so nothing keeps loading
     * or playing after the view is gone.
     */
    private fun destroyWebView() {
        runCatching {
            binding.webView.stopLoading()
            binding.webView.loadUrl("about:blank")
            binding.webView.onPause()
            binding.webView.clearHistory()
            binding.webView.removeAllViews()
            binding.webView.destroy()
        }
    }


    /**
     * Removes the pending task from the player view's queue and forgets it, so a later cancel does
     * nothing.
     */
    private fun cancelAutoHide() {
        autoHideRunnable?.let { binding.videoPlayerView.removeCallbacks(it); autoHideRunnable = null }
    }

    @SuppressLint("ChromeOsOnConfigurationChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (whoIsThis == "video_page" && !usingWebPlayer && binding.videoPlayerView.playerSurface == null) {
            restoreDetailPage()
        }

         // Portrait uses a 16:10 container on OB and 16:9 elsewhere; landscape uses 16:8. The
         // player view and the WebView get the same ratio, so switching between them keeps the
         // size.
         binding.videoPlayerController.applyOrientationDelayed(newConfig.orientation)
        // 根据横屏或竖屏来设置播放页的视频容器高度
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val constraintSet = ConstraintSet().also {
                    it.clone(binding.rlVideoPlayerContainer)
                }

                if (DataManager.getCurrentPlatform() == PlatformIdentifier.OB) {
                    constraintSet.setDimensionRatio(R.id.video_player_view, "h, 16:10")
                    constraintSet.setDimensionRatio(R.id.web_view, "h, 16:10")
                } else {
                    constraintSet.setDimensionRatio(R.id.video_player_view, "h, 16:9")
                    constraintSet.setDimensionRatio(R.id.web_view, "h, 16:9")
                }

                constraintSet.applyTo(binding.rlVideoPlayerContainer)

                // 设置播放画面缩放模式（ZOOM）
                (binding.videoPlayerView.playerSurface as? ExoPlayerSurface)?.playerView?.setResizeMode(4)

                showStatusView()


                applyAnimationBackgroundDelayed()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                val constraintSet = ConstraintSet().also {
                    it.clone(binding.rlVideoPlayerContainer)
                }
                constraintSet.setDimensionRatio(R.id.video_player_view, "h, 16:8")
                constraintSet.setDimensionRatio(R.id.web_view, "h, 16:8")
                constraintSet.applyTo(binding.rlVideoPlayerContainer)

                // 设置播放画面缩放模式（FILL）
                (binding.videoPlayerView.playerSurface as? ExoPlayerSurface)?.playerView?.setResizeMode(3)

                hideStatusView()

                applyAnimationBackgroundDelayed()
            }
        }
    }
    /**
     * Clears statusViewHidden, which lets a pending restoreDetailPage retry go ahead.
     */
    private fun showStatusView() {
        statusViewHidden = false
        binding.statusView.setGone()
    }

    private fun hideStatusView() {
        statusViewHidden = true
        binding.statusView.setGone()
    }

    /**
     * Only the animation page needs this. The 250 ms delay lets the rotated layout settle before
     * the style is re-applied, and the view check skips it if the view is already destroyed.
     */
    private fun applyAnimationBackgroundDelayed() {
        if (whoIsThis != "animation_page") return
        binding.webView.postDelayed({
            if (view != null) injectBackgroundScript()
        }, 250)
    }


    // 横屏时拦截返回键，先退出横屏
    override fun shouldInterceptBackPress(): Boolean {
        // The first back press in landscape records watch time and triggers the controller's back
        // action to leave landscape. exitingLandscape makes sure this happens only once.
        if (!exitingLandscape && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            exitingLandscape = true
            reportWatchDuration()
            PlayerFun.actionBack.performClick()
            return true
        }
        return super.shouldInterceptBackPress()
    }

    /**
     * Duration in whole seconds since the activity's enter time. For example, 95,400 ms becomes
     * 95.
     */
    private fun reportWatchDuration() {
        (activity as? MatchDetailActivity)?.let { act ->
            Umeng.recordPageDuration(
                "residence_time_of_page",
                "观看${DataManager.getCurrentPlatform().description}赛事视频-$sportName",
                ((timestampMillis() - act.enterTimeMillis) / 1000).toInt()
            )
        }
    }

    /**
     * Only the WebView is resumed here. The native player is not resumed in this fragment.
     */
    override fun onResume() {
        super.onResume();
        resumeWebView()
    }
    /**
     * Pauses both players so playback stops while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop();
        binding.videoPlayerView.playerSurface.pause()
        pauseWebView()
    }
    /**
     * Cancels the pending task and destroys the WebView, resets all fallback state, and detaches
     * every callback so the player and controller no longer call into this fragment. If the view
     * is destroyed while still in landscape and no exit was recorded, it records watch time and
     * leaves landscape here instead. The activity is told last, before the super call.
     */
    override fun onDestroyView() {
        cancelAutoHide() // 取消定时回调

        (activity as? MatchDetailActivity)?.restoreDetailLayout()
        destroyWebView()

        triedLineTypes.clear()
        backupUrlIndex = 0
        backupUrlPosition = 0
        totalBackupUrls = 0
        currentPlayerUrl = null
        currentReferer = null
        lineSwitchInProgress = false
        usingWebPlayer = false
        webPlayerUrlIndex = -1
        webPlayerUrls = emptyList()
        iconsShowListener = null

        binding.videoPlayerView.setOnNotWorkedCallback(null)
        binding.videoPlayerView.setOnVideoPlayerStateListener(null)

        PlayerFun.actionCloseCallback = null
        PlayerFun.switchLineCallback = null
        PlayerFun.onIconsShowChangedCallbackForLiveFragment = null

        if (!exitingLandscape && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            exitingLandscape = true
            reportWatchDuration()
            PlayerFun.actionBack.performClick()
        }

        (activity as? MatchDetailActivity)?.onLiveFragmentDestroyed(this)
        super.onDestroyView()
    }
}
