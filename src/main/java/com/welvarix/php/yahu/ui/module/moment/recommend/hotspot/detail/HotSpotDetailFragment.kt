/*
 * Shows the detail page of a hot-spot or broadcast item: its HTML body in a WebView that becomes
 * the comment list header, a paged comment list, and a bottom bar for commenting, liking and
 * sharing. Route arguments are injected into the fields and handed to HotSpotDetailViewModel in
 * setupRecyclerView. The view model answers through flows collected in observeViewModel: list
 * pages, load-more failures, refresh completion, and one-shot effects dispatched by handleEffect.
 * When no item comes with the route, the view model loads it, and a DetailLoaded effect builds the
 * content header afterwards. Replying passes a chain of gates (bound phone, circle standard,
 * nickname) before the input dialog opens, and the reply target is kept so the chain can restart
 * after the view model reports an update.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStarted
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.moment.adapter.MomentCommentAdapter
import com.welvarix.php.yahu.ui.module.moment.callback.OnCommentItemViewClickListener
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentCircleStandardDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentDynamicReplyReportDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentEmptyNickShowDialogUtil
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentReportDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareDialog
import com.welvarix.php.yahu.ui.module.moment.input.MomentInputCommentDialog
import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType
import com.welvarix.php.yahu.ui.module.moment.view.MomentHotSpotCommentEditView
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.utils.WebViewImgClickJSInterface
import com.welvarix.php.yahu.ui.utils.extractImageUrls
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.ui.utils.injectImageClickListener
import com.welvarix.php.yahu.ui.utils.loadHtmlFitWidth
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentHotspotDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 今日热搜/广播详情页：正文 WebView 与评论列表
 */
@Route(path = "/moment/todayHotSpotDetail;Fragment")
@AndroidEntryPoint
class HotSpotDetailFragment :
    Hilt_HotSpotDetailFragment<FragmentMomentHotspotDetailBinding>() {

    /**
     * 热搜/广播数据
     */
    @JvmField
    @Autowired(name = "detailInfo")
    var detailInfo: MomentHotSpotMultiItemModel? = null

    /**
     * Passed unchanged to the view model in bindArgs; this fragment does not read it anywhere
     * else.
     */
    @JvmField
    @Autowired(name = "pos")
    var pos = 0

    @JvmField
    @Autowired(name = "needRefreshData")
    var needRefreshData = false

    @JvmField
    @Autowired(name = "circleId")
    var circleId: String? = null

    /**
     * Route values first go to bindArgs; bindHotSpotState later overwrites this and isHotSpot with
     * the flags of the loaded model.
     */
    @JvmField
    @Autowired(name = "isBroadcast")
    var isBroadcast: Boolean = false

    @JvmField
    @Autowired(name = "isHotSpot")
    var isHotSpot: Boolean = false

    /**
     * Inflated once in setupContentView, but set on the adapter only in onPageFinished, so the
     * comment list has no header until the HTML has finished loading.
     */
    private var commentHeaderView: View? = null

    private var commentCountView: TextView? = null
    private var imgPostDetailContent: WebView? = null

    private var reportDialog: MomentReportDialog? = null

    //评论适配器
    private var commentAdapter: MomentCommentAdapter? = null

    private val viewModel: HotSpotDetailViewModel by viewModels()

    /**
     * Holds the last reply target for retryPendingReply. Key 0 is "Y" for a hot spot and "N" for a
     * broadcast, key 1 is the id passed in, and key 2 is the nickname, which may be null.
     */
    private var pendingReplyInfo: SparseArray<String> = SparseArray(3)

    override fun getTitleMode() = 1

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMomentHotspotDetailBinding =
        FragmentMomentHotspotDetailBinding.inflate(inflater, parent, false)

    override fun getCenterTitleRes(): Int = R.string.article_detail

    override fun getTitleType() = 1

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // repeatOnLifecycle cancels these collectors when the view stops and restarts them when it
        // starts again. Each collect suspends indefinitely, so every flow needs its own child
        // launch.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.collect { result ->
                        setPageData(result.isFirstPage, result.hasMoreData, result.items)
                        setCommentCountText(result.commentCount)
                        // Only a first-page result ends the pull-to-refresh state; a result for a
                        // later page leaves it untouched.
                        if (result.isFirstPage) {
                            stopRefreshing()
                        }
                    }
                }

                launch {
                    viewModel.loadMoreFailed.collect { loadMoreFailed() }
                }

                launch {
                    viewModel.refreshFinished.collect { stopRefreshing() }
                }

                launch {
                    viewModel.effects.collect { effect -> handleEffect(effect) }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are cleared and the WebView is destroyed with the view. The nulled reference
        // also makes onDetailLoaded skip reloading the HTML after this point.
        binding?.commentView?.setOnButtonClickListener(null)
        reportDialog?.setOnSubmitReportListener(null)
        imgPostDetailContent?.destroy()
        imgPostDetailContent = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        // The instance is also kept in commentAdapter, so onPageFinished can attach the header and
        // handleEffect can refresh single rows. The result is cast to BaseQuickAdapter<Any, *>.
        return MomentCommentAdapter(fragment = this).apply {
            headerWithEmptyEnable = true
            setOnCommentItemClickListener(object : OnCommentItemViewClickListener {
                override fun onCommentLikeChanged(
                    pos: Int,
                    isLike: Boolean,
                    model: MomentCommentModel?
                ) {
                    // Guards run in a fixed order: login, then nickname, then a null model. A true
                    // result from ensureNicknameSet means the action stops there.
                    if (!checkLogin(true)) return
                    if (ensureNicknameSet()) return
                    if (model == null) return
                    viewModel.likeComment(pos, isLike, model)
                }

                override fun onCommentItemReportClick(commentId: String?, content: String?) {
                    if (!checkLogin(true)) return
                    if (ensureNicknameSet()) return

                    val dialog: MomentDynamicReplyReportDialog =
                        MomentDynamicReplyReportDialog.newInstance(commentId, content)
                    dialog.setListener(object : MomentDynamicReplyReportDialog.OnCopyReportClickListener {
                        override fun onCopy(content: String?) {
                            UiUtils.copyToClipboard(
                                dialog.getContext(),
                                content
                            )
                        }

                        override fun onReport(commentId: String?) {
                            buildPostcard("/moment/report")
                                .withString("idValue", commentId)
                                .withBoolean("booleanValue", false)
                                .navigation()
                        }
                    })
                    dialog.show(childFragmentManager, "dynamic_report_dialog")
                }

                override fun onUserNameClick(userId: String?, nickName: String?) {
                    if (!checkLogin(true)) return

                    // There is no nickname check here, because checkNicknameAndReply at the end of
                    // the reply chain checks the nickname itself.
                    detailInfo?.let { checkBindPhoneAndReply(it.isHotSpot, userId, nickName) }
                }
            })
        }.also { commentAdapter = it } as BaseQuickAdapter<Any, *>
    }

    /**
     * 加载空布局
     */
    override fun getEmptyViewResId(): Int {
        return R.layout.layout_moment_comment_empty
    }

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadPage(pageIndex, pageSize)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        // Route arguments go to the view model before the base setup. setupContentView then either
        // builds the header from detailInfo or asks the view model to load the item first.
        viewModel.bindArgs(detailInfo, pos, needRefreshData, circleId, isHotSpot, isBroadcast)
        super.setupRecyclerView(savedInstanceState)
        setupContentView()//加载WebView相关内容
        bindHotSpotState()
        //热搜或广播互动
        val activity = activity ?: return
        binding?.commentView?.bindListener(activity, object :
            MomentHotSpotCommentEditView.OnButtonClickListener {
            // beUserId is passed as the target id with no nickname, so an earlier reply target in
            // pendingReplyInfo is replaced.
            override fun onCommentClick(beUserId: String?) {
                if (!checkLogin(true)) return

                detailInfo?.let { checkBindPhoneAndReply(it.isHotSpot, beUserId, null) }
            }

            override fun onShareClick() {
                if (!checkLogin(true)) return
                if (ensureNicknameSet()) return

                MomentShareDialog.newInstance(null).show(childFragmentManager, "share_dialog")
            }

            override fun onLikeClick(isLike: Boolean) {
                if (!checkLogin(true)) return
                if (ensureNicknameSet()) return

                detailInfo?.let {
                    val hotspotItem = it
                    // The model's own isHotSpot flag, not the route argument, decides which like
                    // call is made.
                    if (hotspotItem.isHotSpot) {
                        viewModel.likeHotspot(isLike, hotspotItem)
                    } else {
                        viewModel.likeBroadcast(isLike, hotspotItem)
                    }
                }
            }
        })
    }

    private fun bindHotSpotState() {//热搜/广播互动
        detailInfo?.let {
            // These fields now follow the model, but the view model keeps the values it received
            // earlier in bindArgs.
            isHotSpot = it.isHotSpot
            isBroadcast = it.isBroadcast
            binding?.commentView?.setLikeStatus(it.isLike)
        }
    }

    override fun onRefreshData() {
        super.onRefreshData()
        // Refreshing also asks the view model to reload the item. The result comes back as a
        // DetailLoaded effect with isInit false, which only updates the like state and the HTML.
        viewModel.refreshDetailHeader()
    }

    /**
     * 设置 内容 web
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupContentView() {
        // With no item yet, the view model loads it, and onDetailLoaded calls this method again
        // with detailInfo set.
        if (detailInfo == null) {
            viewModel.loadInitialDetailIfNeeded()
            return
        }

        // The header is inflated with recyclerView as the parent but without attaching it. This
        // gives it the proper layout params, while the adapter adds it to the list later.
        commentHeaderView = LayoutInflater.from(activity).inflate(
            R.layout.moment_hotspot_detail_item_view,
            recyclerView,
            false
        )
        commentCountView = commentHeaderView?.findViewById(R.id.comment_count_tv)
        imgPostDetailContent = commentHeaderView?.findViewById(R.id.content_wv)
        imgPostDetailContent?.setBackgroundColor(getColorRes(R.color.color_181c2a))
        imgPostDetailContent?.settings?.apply {
            builtInZoomControls = false
            useWideViewPort = true
            setSupportZoom(false)
            displayZoomControls = false
            loadWithOverviewMode = true
            javaScriptEnabled = true
            blockNetworkImage = false// 阻止网络图片
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        imgPostDetailContent?.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onLoadResource(view: WebView?, url: String) {
                super.onLoadResource(view, url)
                // 仅读取视频地址，结果未使用
                detailInfo?.videoUrl
            }

            override fun onPageFinished(view: WebView?, url: String) {
                // The WebView is measured with unconstrained width and height before the header is
                // placed in the list.
                var w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED)
                var h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED)
                imgPostDetailContent?.measure(w, h)
                super.onPageFinished(view, url)
                hideLoading()
                // Every call sets the header again, redraws the whole list and injects the image
                // click script again.
                commentAdapter?.apply {
                    commentHeaderView?.let { commentHeaderView -> setHeaderView(commentHeaderView) }
                    notifyDataSetChanged()
                }

                // 注入JavaScript代码到WebView中
                injectImageClickListener(imgPostDetailContent)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // On any SSL error the load is cancelled, so the page content is not shown.
                handler.cancel()
            }
        }

        // detailInfo is not null here because of the early return above.
        val imgModel = detailInfo!!
        val content = imgModel.content
        if (!content.isNullOrEmpty()) {
            loadHtmlFitWidth(imgPostDetailContent, content)

            // 提取
            val imageUrls = extractImageUrls(content)
            // 添加JavaScript接口，传递图片URL列表
            imageUrls?.let{
                // The interface is registered under the name "imageListener", but only when
                // extractImageUrls returns a list. It receives the URLs taken from the same HTML
                // that was just loaded.
                imgPostDetailContent?.addJavascriptInterface(
                    WebViewImgClickJSInterface(imageUrls, this),
                    "imageListener"
                )
            }
        }
    }

    /**
     * 设置评论数
     */
    private fun setCommentCountText(count: Int) {
        //设置评论数
        commentCountView?.text = "所有评论（${count}）"
    }

    /**
     * 处理是否绑定手机号
     */
    private fun checkBindPhoneAndReply(
        toHotSpot: Boolean,
        toCommentId: String?,
        toUserNick: String?
    ) {
        // The target is stored before any gate runs, so retryPendingReply can replay exactly this
        // request after a later update.
        pendingReplyInfo.put(0, if (toHotSpot) "Y" else "N")
        pendingReplyInfo.put(1, toCommentId)
        pendingReplyInfo.put(2, toUserNick)

        // Without a bound phone, the dialog only offers navigation to the phone settings, and the
        // chain stops. It resumes only when the NotifyBindPhoneOrNicknameUpdateSuccess effect
        // calls retryPendingReply.
        if (!viewModel.isBindPhone()) {
            val bindPhoneTip: CommonTipDialog = CommonTipDialog.Builder()
                .setTitle(getString(R.string.bind_phone))
                .setContent(getString(R.string.for_safety_bind_phone))
                .setLeftButtonText(getString(R.string.cancel))
                .setRightButtonText(getString(R.string.goto_bind))
                .setRightButtonTextColor(getColorRes(R.color.color_e1e9ff))
                .setRightButtonListener {
                    navigateToPhoneSet()
                }.build()
            bindPhoneTip.show(childFragmentManager, "bind_phone_dialog")
            return
        }
        checkCircleStandardAndReply(toHotSpot, toCommentId, toUserNick)
    }

    /**
     * 处理是否已阅读圈标准
     */
    private fun checkCircleStandardAndReply(
        toHotSpot: Boolean,
        toCommentId: String?,
        toUserNick: String?
    ) {
        // 圈标准未阅读，先弹出圈标准弹窗
        if (!MomentRepository.getInstance().isRuleShown) {
            // The dialog's confirm callback continues the chain with the same arguments. Closing
            // the dialog any other way leaves the reply abandoned.
            val circleStandardDialog: MomentCircleStandardDialog =
                MomentCircleStandardDialog.newInstance()
            circleStandardDialog.setConfirmCallback {
                checkNicknameAndReply(
                    toHotSpot,
                    toCommentId,
                    toUserNick
                )
            }
            circleStandardDialog.show(childFragmentManager, "circle_standard_dialog")
            return
        }
        checkNicknameAndReply(toHotSpot, toCommentId, toUserNick)
    }

    /**
     * 处理是否设置了昵称
     */
    private fun checkNicknameAndReply(
        toHotSpot: Boolean,
        toCommentId: String?,
        toUserNick: String?
    ) {
        // isSetupNickname returns the nickname itself. Both null and "" count as not set.
        val nickName: String? = viewModel.isSetupNickname()
        if (!nickName.isNullOrEmpty()) {
            showCommentDialog(toHotSpot, toCommentId, toUserNick)
            return
        }
        // Instead of the input dialog, the user is sent to user info settings with type 1 and
        // TYPE_COMMENT. The reply continues only through retryPendingReply.
        buildPostcard("/player/userInfo/subSet")
            .with(
                Bundle().apply {
                    putInt("type", 1)
                    putSerializable(
                        "momentOperate",
                        MomentOperateType.TYPE_COMMENT
                    )
                })
            .navigation()
    }

    private fun ensureNicknameSet(): Boolean {
        // Passes true and navigateToUserInfoSetting to the util, and returns its result: true
        // means the caller must stop.
        return MomentEmptyNickShowDialogUtil.checkNicknameAndShow(
            true,
            childFragmentManager,
            this::navigateToUserInfoSetting
        )
    }

    /**
     * 显示评论输入弹窗
     */
    private fun showCommentDialog(
        toHotSpot: Boolean,
        toCommentId: String?,
        toUserNick: String?
    ) {

        // The input dialog is shown after a 200 ms delay in the view lifecycle scope rather than
        // immediately.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            delay(200)
            // whenStarted waits until the view is at least STARTED before showing the dialog. If
            // the view is destroyed during the delay, its scope is cancelled and no dialog
            // appears.
            owner.whenStarted {
                val dialog = MomentInputCommentDialog.newInstance(toCommentId, toUserNick)
                dialog.setOnDialogViewClickListener(object :
                    MomentInputCommentDialog.OnDialogViewClickListener {
                    override fun onCommentSubmit(atWho: String?, msg: String) {
                        // The dialog only submits while detailInfo exists. toHotSpot from the
                        // reply chain, not detailInfo, picks the hot-spot or broadcast endpoint.
                        detailInfo?.let {
                            if (toHotSpot) {
                                viewModel.commentHotSpotDone(msg, atWho)
                            } else {
                                viewModel.commentBroadcastDone(msg, atWho)
                            }
                        }
                    }
                })
                dialog.show(childFragmentManager, "input_dialog")
            }
        }
    }

    private fun handleEffect(effect: HotSpotDetailEffect) {
        when (effect) {
            is HotSpotDetailEffect.DetailLoaded -> onDetailLoaded(effect.model, effect.isInit)
            is HotSpotDetailEffect.LikeSuccess -> onLikeSuccess(effect.model)
            is HotSpotDetailEffect.LikeCommentSuccess -> {
                // The model is passed as a payload, so the adapter can rebind just that row
                // instead of the whole item.
                commentAdapter?.notifyItemChanged(effect.pos, effect.model)
            }
            HotSpotDetailEffect.ReloadCommentsFirstPage -> {
                // The page counter is reset before loading, so later load-more requests continue
                // from page 2.
                page = 1
                loadPage(1, BaseFragment.PAGE_SIZE)
            }
            // This replays the stored reply target from the phone check onward, for example "Y", a
            // user id and null become checkBindPhoneAndReply(true, id, null).
            HotSpotDetailEffect.NotifyBindPhoneOrNicknameUpdateSuccess -> retryPendingReply()
        }
    }

    private fun onDetailLoaded(model: MomentHotSpotMultiItemModel, isInit: Boolean) {
        detailInfo = model
        // The first load builds the header and like state. Later loads only update the like button
        // and reload the HTML when the WebView still exists and the content is not empty.
        if (isInit) {
            setupContentView()
            bindHotSpotState()
        } else {
            binding?.commentView?.setLikeStatus(model.isLike)
            if (imgPostDetailContent != null && !model.content.isNullOrEmpty()) {
                loadHtmlFitWidth(imgPostDetailContent, model.content!!)
            }
        }
    }

    private fun onLikeSuccess(model: MomentHotSpotMultiItemModel) {
        // Replacing detailInfo keeps the next like toggle and later replies in line with the state
        // the server returned.
        detailInfo = model
        binding?.commentView?.setLikeStatus(model.isLike)
    }

    private fun retryPendingReply() {
        // get returns null for keys never stored, so with nothing pending the flag becomes false
        // and both strings are null.
        checkBindPhoneAndReply(
            pendingReplyInfo.get(0) == "Y",
            pendingReplyInfo.get(1),
            pendingReplyInfo.get(2)
        )
    }

    private fun navigateToUserInfoSetting() {
        // Uses the same route as checkNicknameAndReply, but without the momentOperate extra.
        buildPostcard("/player/userInfo/subSet")
            .with(
                Bundle().apply {
                    putInt("type", 1)
                })
            .navigation()
    }

    private fun navigateToPhoneSet() {
        // Opens phone settings with mode 0 and TYPE_TOPIC as the operation type, even when the
        // reply came from a comment.
        buildPostcard("/player/phoneSet")
            .withInt("mode", 0)
            .withSerializable(
                "momentOperate",
                MomentOperateType.TYPE_TOPIC
            )
            .navigation()
    }
}
