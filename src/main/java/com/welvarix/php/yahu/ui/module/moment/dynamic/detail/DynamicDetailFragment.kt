/*
 * Shows one moment post in detail. The post, with an optional inline video, is inflated as the
 * header of a paged comment list, and the view model loads the comments page by page. Actions on
 * the header and on comment rows pass login, nickname and bound-phone checks before they reach the
 * view model. Its results come back as flows that observeViewModel collects, and handleEffect uses
 * them to rebind the header or the list. Writing a comment follows a fixed chain: checkBindPhone,
 * then commentOrStandard, then checkNicknameAndComment, then showCommentDialog, whose submit calls
 * commentDone, and replyInfo keeps the reply target so the chain can restart.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.detail

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.base.CommonToast
import com.welvarix.php.yahu.ui.module.moment.adapter.MomentCommentAdapter
import com.welvarix.php.yahu.ui.module.moment.callback.OnCommentItemViewClickListener
import com.welvarix.php.yahu.ui.module.moment.callback.SimpleMomentDynamicViewClickListener
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentCircleStandardDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentDeleteDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentDynamicReplyReportDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentEmptyNickShowDialogUtil
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentReportConfirmDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentReportDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareDialog
import com.welvarix.php.yahu.ui.module.moment.input.MomentInputCommentDialog
import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType
import com.welvarix.php.yahu.ui.module.moment.view.MomentDynamicItemView
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.copyToClipboardWithToast
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.php.yahu.ui.widget.videoplayer.CustomVideoPlayer0
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentDynamicDetailBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Routed by the path in the annotation. The fields marked Autowired are filled from the route
 * extras under the names given, and setupRecyclerView passes them to the view model before the
 * header is built.
 */
@Route(path = "/moment/dynamicDetail;Fragment")
class DynamicDetailFragment : Hilt_DynamicDetailFragment<FragmentMomentDynamicDetailBinding>() {
    /**
     * 动态信息
     */
    @JvmField
    @Autowired(name = "dynamicItem")
    var dynamicModel: MomentDynamicModel? = null

    /**
     * Index of this post in the list it was opened from. It is passed back unchanged to every
     * header bind and to commitVote.
     */
    @JvmField
    @Autowired(name = "pos")
    var position = 0

    /**
     * 是否以显示评论弹框模式进入详情
     */
    @JvmField
    @Autowired(name = "isComment")
    var commentMode = false

    /**
     * 从列表进入详情界面是否要刷新数据
     */
    @JvmField
    @Autowired(name = "needRefreshData")
    var needRefresh = false

    /**
     * 当前圈子id
     */
    @JvmField
    @Autowired(name = "circleId")
    var circleId: String? = null
    /**
     * The header's post view, kept so later effects can rebind it in place without inflating a new
     * header. It stays null until renderDynamicHeader has run with a model.
     */
    protected var dynamicView: MomentDynamicItemView? = null

    @JvmField
    protected var reportDialog: MomentReportDialog? = null
    private var isPaused = false
    private var orientationUtils: OrientationUtils? = null
    private var videoPlayer: CustomVideoPlayer0? = null
    /**
     * Comment-count label inside the header. It is null until the header is inflated, so a count
     * that arrives earlier is dropped.
     */
    private var commentCountView: TextView? = null
    /**
     * Fragment-scoped view model, created lazily on the first read of viewModel.
     */
    private val viewModelDelegate = viewModels<DynamicDetailViewModel>()
    private val viewModel: DynamicDetailViewModel get() = viewModelDelegate.value
    /**
     * Reply target of the last comment attempt: key 0 holds the reply id and key 1 the reply user,
     * so the comment flow can restart with the same target.
     */
    private var replyInfo = SparseArray<String>(2)
    /**
     * Puts the count into the header label; for example, 12 gives 所有评论（12）.
     */
    private fun setCommentCountText(count: Int) {
        if (commentCountView != null) {
            commentCountView!!.text = "所有评论（$count）"
        }
    }

    /**
     * Builds the header from the current model and attaches it to the comment adapter. With no
     * model it asks the view model for the post instead, and handleEffect calls back here once a
     * RenderDetailInfo effect supplies one.
     */
    private fun renderDynamicHeader() {
        val dynamicModel = dynamicModel
        if (dynamicModel != null) {
            // Inflated with the list as parent only to get layout params. attachToRoot is false
            // because the adapter owns the header through setHeaderView.
            val dynamicDetailHeaderView =
                LayoutInflater.from(activity)
                    .inflate(
                        R.layout.moment_item_dynamic_detail_view,
                        recyclerView,
                        false
                    )
            val videoGroup =
                dynamicDetailHeaderView.findViewById<Group>(R.id.video_view_group)
            // The player and count label are looked up on every render, whether or not the post
            // has a video.
            videoPlayer = dynamicDetailHeaderView.findViewById(R.id.dynamic_cvp)
            commentCountView = dynamicDetailHeaderView.findViewById(R.id.comment_count_tv)
            val dynamicView =
                dynamicDetailHeaderView.findViewById<MomentDynamicItemView>(R.id.dynamic_view)
            val videoPath = dynamicModel.videoPath
            // The video group shows only for a non-empty path. A null or empty path hides it and
            // no player is set up, so orientationUtils stays null.
            if (videoPath != null && videoPath.isNotEmpty()) {
                videoGroup?.visibility = View.VISIBLE
                setupVideoPlayer(videoPlayer!!)
            } else {
                videoGroup?.visibility = View.GONE
            }
            dynamicView?.bind(position, dynamicModel, 2, this@DynamicDetailFragment)
            dynamicView?.setOnMomentDynamicViewClickListener(object :
                SimpleMomentDynamicViewClickListener() {
                // A vote goes through only when userVoted is "N". Any other value, such as "Y",
                // just runs the login check and stops. A null selection is dropped after login.
                override fun onVoteSubmit(voteBean: VoteThemeBean, selectItems: ArrayList<String>?) {
                    super.onVoteSubmit(voteBean, selectItems)
                    if ("N" != voteBean.userVoted) {
                        checkLogin(true)
                        return
                    }
                    if (!checkLogin(true)) {
                        return
                    }
                    selectItems ?: return
                    viewModel.commitVote(position, selectItems)
                }

                override fun onDynamicClick(dynamic: MomentDynamicModel?) {
                    super.onDynamicClick(dynamic)
                    // ensureNicknameSet returns true when it has shown the empty-nickname prompt,
                    // so each caller goes on only when it is false.
                    if (checkLogin(true) && !ensureNicknameSet()) {
                        val momentShareDialog = MomentShareDialog.newInstance(dynamic ?: return)
                        momentShareDialog.onTypeSelected = { integer ->
                            handleShareOperation(
                                integer
                            )
                        }
                        momentShareDialog.show(childFragmentManager, "share_dialog")
                    }
                }

                override fun onDynamicLikeChanged(dynamicLike: Boolean, dynamicModel: MomentDynamicModel?) {
                    super.onDynamicLikeChanged(dynamicLike, dynamicModel)
                    if (checkLogin(true) && !ensureNicknameSet()) {
                        viewModel.likeDynamic(dynamicLike, dynamicModel)
                    }
                }

                override fun onEmptyClick() {
                    super.onEmptyClick()
                    if (!checkLogin(true)) {
                        return
                    }
                    checkBindPhone(null, null)
                }

                override fun onFollowChanged(dynamicFollow: Boolean) {
                    super.onFollowChanged(dynamicFollow)
                    if (checkLogin(true) && !ensureNicknameSet()) {
                        // The view model receives the inverse of the follow state the view
                        // reports.
                        viewModel.handleFollowDone(!dynamicFollow)
                    }
                }

                // For someone else's post this offers a report, which sends the post's circleId to
                // the report page with booleanValue true. For the user's own post it offers
                // delete, which opens the delete confirmation with position 0.
                override fun onRetryClick() {
                    super.onRetryClick()
                    if (!checkLogin(true)) {
                        return
                    }
                    if (ensureNicknameSet()) {
                        return
                    }
                    if (!isOwnDynamic) {
                        val dynamicItem = this@DynamicDetailFragment.dynamicModel ?: return
                        val momentDynamicId = dynamicItem.circleId ?: return
                        val reportConfirmDialog = MomentReportConfirmDialog.newInstance()
                        reportConfirmDialog.setConfirmListener {
                            buildPostcard("/moment/report")
                                .withString("idValue", momentDynamicId)
                                .withBoolean(
                                    "booleanValue",
                                    true
                                )
                                .navigation()
                        }
                        reportConfirmDialog.show(childFragmentManager, "report_confirm_dialog")
                        return
                    }
                    val momentDeleteDialog = MomentDeleteDialog.newInstance()
                    momentDeleteDialog.setDeleteListener {
                        // The model is asserted non-null at the moment the delete option is
                        // chosen.
                        showDeleteConfirmDialog(0, this@DynamicDetailFragment.dynamicModel!!)
                    }
                    momentDeleteDialog.show(childFragmentManager, "delete_dialog")
                }
            })
            this.dynamicView = dynamicView
            // The header is attached only when the adapter is a MomentCommentAdapter.
            // notifyDataSetChanged and then scrolling to 0 bring the new header into view at the
            // top.
            val dynamicAdapter = adapter as? MomentCommentAdapter
            dynamicAdapter?.let {
                it.setHeaderView(dynamicDetailHeaderView)
                it.notifyDataSetChanged()
            }
            recyclerView?.scrollToPosition(0)
        } else {
            viewModel.getDynamicDetailInfo(true)
        }
    }


    /**
     * Entry point of the comment flow, used by the input bar, the header's empty click and comment
     * user names. The target is stored before the check so a later
     * NotifyBindPhoneOrNicknameSetupSuccess effect can resume with it. Without a bound phone, the
     * dialog sends the user to the phone page instead of going on to comment.
     */
    fun checkBindPhone(replyId: String?, replyUser: String?) {
        // 检测是否已绑定手机号
        replyInfo.put(0, replyId)
        replyInfo.put(1, replyUser)
        if (!viewModel.isBindPhone()) {
            val builder = CommonTipDialog.Builder()
            builder.setTitle(getString(R.string.bind_phone))
            builder.setContent(getString(R.string.for_safety_bind_phone))
            builder.setLeftButtonText(getString(R.string.cancel))
            builder.setRightButtonText(getString(R.string.goto_bind))
            builder.setRightButtonTextColor(getColorRes(R.color.color_e1e9ff))
            builder.setRightButtonListener { _ ->
                buildPostcard("/player/phoneSet").withInt("mode", 0)
                    .withSerializable("momentOperate", MomentOperateType.TYPE_TOPIC)
                    .navigation()
            }
            val bindPhoneDialog = builder.build()
            bindPhoneDialog.show(childFragmentManager, "bind_phone_dialog")
        } else {
            commentOrStandard(replyId, replyUser)
        }
    }

    /**
     * Applies one view-model effect to the screen. Branches that rebind the header do nothing
     * while dynamicView or the model is null.
     */
    fun handleEffect(eff: DynamicDetailEffect) {
        when (eff) {
            is DynamicDetailEffect.RenderDetailInfo -> {
                // RenderDetailInfo inflates a fresh header, whereas UpdateDetailInfo and
                // VoteSuccess only rebind the existing dynamicView.
                dynamicModel = eff.model
                renderDynamicHeader()
            }
            is DynamicDetailEffect.UpdateDetailInfo -> {
                dynamicModel = eff.model
                dynamicModel?.let {
                    dynamicView?.run {
                        bind(position, it, 2, this@DynamicDetailFragment)
                    }
                }
            }
            is DynamicDetailEffect.RenderOtherUserInfo -> {
                dynamicView?.run {
                    setFollowStatus(eff.info.isFollowBool())
                }
            }
            is DynamicDetailEffect.LikeDynamicSuccess -> {
                eff.model?.let {
                    dynamicView?.run {
                        bindLike(it)
                    }
                }
            }
            is DynamicDetailEffect.LikeCommentSuccess -> {
                run {
                    val dynamicAdapter = adapter
                    if (dynamicAdapter != null && dynamicAdapter is MomentCommentAdapter) {
                        // The model is passed as the change payload, so the adapter can refresh
                        // just that row.
                        dynamicAdapter.notifyItemChanged(eff.pos, eff.model)
                    }
                }
            }
            is DynamicDetailEffect.CommentDynamicSuccess -> {
                // Reloads the comment list so the new comment shows, then updates the header's
                // comment state from the returned model.
                onRefreshData()
                eff.model?.let {
                    dynamicView?.run {
                        bindComment(it)
                    }
                }
            }
            is DynamicDetailEffect.DeleteSuccess -> onDeleteSuccess(eff.pos)
            is DynamicDetailEffect.VoteSuccess -> {
                // Only voteThemes is copied onto the current model; every other field keeps its
                // value from before the vote.
                dynamicModel?.voteThemes = eff.voteThemes
                dynamicModel?.let {
                    dynamicView?.bind(position, it, 2, this@DynamicDetailFragment)
                }
            }
            DynamicDetailEffect.NotifyBindPhoneOrNicknameSetupSuccess -> {
                // Restarts the whole comment flow from the bound-phone check, using the target
                // saved by the last checkBindPhone call. Both entries are null when that attempt
                // came from the input bar.
                checkBindPhone(
                    replyInfo.get(0),
                    replyInfo.get(1)
                )
            }
        }
    }

    /**
     * A null or empty nickname sends the user to the nickname page tagged TYPE_COMMENT, and the
     * comment dialog is not shown on that path.
     */
    private fun checkNicknameAndComment(replyId: String?, replyUser: String?) {
        if (viewModel.isSetupNickname().isNullOrEmpty()) {
            buildPostcard("/player/userInfo/subSet")
                .with(Bundle().apply {
                    putInt("type", 1)
                    putSerializable("momentOperate", MomentOperateType.TYPE_COMMENT)
                })
                .navigation()
        } else {
            showCommentDialog(replyId, replyUser)
        }
    }

    /**
     * Configures the header's player for the model's video: a rounded, stretched thumbnail, hidden
     * title and back button, rotation off at first, and a fullscreen button that goes through
     * orientationUtils before entering fullscreen.
     */
    private fun setupVideoPlayer(player: CustomVideoPlayer0) {
        val imageView = SimpleDraweeView(context)
        val hierarchy = imageView.hierarchy
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
        hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(4f))
        hierarchy.setPlaceholderImage(R.drawable.home_special_place_holder)
        imageView.setImageURI(dynamicModel?.videoBg)
        player.titleTextView.visibility = View.GONE
        player.backButton.visibility = View.GONE
        // Starts disabled. The lock listener below enables it only while the screen is unlocked,
        // and the m override sets it from the player's isRotateWithSystem.
        OrientationUtils(activity, player).apply {
            setEnable(false)
        }.also {
            this.orientationUtils = it
        }
        player.setLiveOrVideoPlayer(false)
        val videoPath = dynamicModel?.videoPath
        val builder = GSYVideoOptionBuilder()
        builder.setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false).setLockLand(false).setAutoFullWithSize(true)
            .setShowFullAnimation(false).setNeedLockFull(true).setUrl(videoPath).setCacheWithPlay(true).setVideoTitle(
                getString(R.string.video_detail)
            )
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun g(url: String, vararg objects: Any?) {
                    super.g(url, *objects)
                    orientationUtils?.backToProtVideo()
                }

                override fun m(url: String, vararg objects: Any?) {
                    super.m(url, *objects)
                    orientationUtils?.setEnable(player.isRotateWithSystem)
                }
            }).setLockClickListener { _, lock -> orientationUtils?.setEnable(!lock) }.build(player)
        player.fullscreenButton.setOnClickListener {
            orientationUtils?.resolveByClick()
            player.startWindowFullscreen(context, true, true)
        }
        // Both fields are cleared once the builder holds the url, so a later render of this same
        // model object finds no path and hides the video group.
        dynamicModel?.apply {
            videoBg = null
            this.videoPath = null
        }
    }

    /**
     * True when the post author's id equals the repository's moment user id. It decides between
     * the report and the delete option in the header.
     */
    private val isOwnDynamic: Boolean
        get() = dynamicUserId == MomentRepository.getInstance().momentUserId

    private val dynamicUserId: String?
        get() = dynamicModel?.userId

    /**
     * Shows the circle rules dialog until the repository reports the rules as shown. Only its
     * confirm callback continues to checkNicknameAndComment, so dismissing the dialog ends the
     * attempt.
     */
    private fun commentOrStandard(commentId: String?, replyUser: String?) {
        if (!MomentRepository.getInstance().isRuleShown) {
            MomentCircleStandardDialog.newInstance().run {
                setConfirmCallback {
                    checkNicknameAndComment(commentId, replyUser)
                }
                show(this@DynamicDetailFragment.childFragmentManager, "circle_standard_dialog")
            }
        } else {
            checkNicknameAndComment(commentId, replyUser)
        }
    }

    override fun getCenterTitleRes() = R.string.dynamic_detail

    private fun showCommentDialog(commentId: String?, replyUser: String?) {
        // Each call builds and shows the dialog on the main thread 200 ms after the call, once the
        // fragment is resumed. The 200 ms wait runs off the main looper, as the Timer's did.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) { delay(200L) }
            MomentInputCommentDialog.newInstance(commentId, replyUser).run {
                setOnDialogViewClickListener(object : MomentInputCommentDialog.OnDialogViewClickListener {
                    // dynamicModel is read when the user submits, not when the dialog opens, so a
                    // model replaced in between by an effect is the one that gets the comment.
                    override fun onCommentSubmit(userId: String?, text: String) {
                        viewModel.commentDone(
                            dynamicModel,
                            text,
                            userId
                        )
                    }
                })
                show(this@DynamicDetailFragment.childFragmentManager, "input_dialog")
            }
        }
    }

    override fun getTitleMode(): Int = 1

    /**
     * Unlike checkNicknameAndComment, the route here carries no momentOperate extra.
     */
    private fun ensureNicknameSet(): Boolean {
        return MomentEmptyNickShowDialogUtil.checkNicknameAndShow(
            true, childFragmentManager
        ) {
            buildPostcard("/player/userInfo/subSet")
                .with(Bundle().apply {
                    putInt("type", 1)
                })
                .navigation()
        }
    }

    private fun showDeleteConfirmDialog(pos: Int, dynamicModel: MomentDynamicModel) {
        // This uses the same 200 ms delay as showCommentDialog. Both pos and dynamicModel
        // are captured when the task is scheduled.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) { delay(200L) }
            val builder = CommonTipDialog.Builder()
            builder.setTitle(getString(R.string.confirm_to_delete))
            builder.setLeftButtonText(getString(R.string.cancel))
            builder.setRightButtonText(getString(R.string.confirm))
            builder.setRightButtonTextColor(getColorRes(R.color.color_e1e9ff))
            builder.setRightButtonListener { _ ->
                val circleId = dynamicModel.circleId ?: return@setRightButtonListener
                viewModel.commitDeleteDone(pos, circleId)
            }
            val commentDialog = builder.build()
            commentDialog.show(childFragmentManager, "delete_confirm_dialog")
        }
    }

    /**
     * Shows the success toast only while a context is attached, then leaves the screen either way.
     */
    private fun onDeleteSuccess(pos: Int) {
        context?.let {
            CommonToast.showToast(it, 1, getString(R.string.delete_success))
        }
        onBackClick()
    }

    override fun onBackPressed(): Boolean {
        GSYVideoManager.p(context)
        return super.onBackPressed()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMomentDynamicDetailBinding {
        return FragmentMomentDynamicDetailBinding.inflate(inflater, container, false)

    }

    /**
     * Wires the comment rows. A user-name tap starts the comment flow with that user as the
     * target, the report item offers copy or report, and likes go to likeComment after the login
     * and nickname checks.
     */
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        val dynamicCommentAdapter = MomentCommentAdapter(fragment = this)
        // Lets the header stay visible alongside the empty-comment layout, so a post with no
        // comments still shows.
        dynamicCommentAdapter.headerWithEmptyEnable = true
        dynamicCommentAdapter.setOnCommentItemClickListener(object : OnCommentItemViewClickListener {
            override fun onUserNameClick(userId: String?, nickName: String?) {
                if (checkLogin(true)) {
                    // Here the user id serves as the reply id and the nickname as the reply user.
                    checkBindPhone(userId, nickName)
                }
            }

            override fun onCommentItemReportClick(commentId: String?, content: String?) {
                if (!checkLogin(true)) {
                    return
                }
                if (ensureNicknameSet()) {
                    return
                }
                MomentDynamicReplyReportDialog.newInstance(commentId, content).run {
                    setListener(object : MomentDynamicReplyReportDialog.OnCopyReportClickListener {
                        override fun onCopy(data: String?) {
                            context?.run {
                                copyToClipboardWithToast(data, false)
                            }
                        }

                        override fun onReport(id: String?) {
                            // booleanValue is false for comment reports, against true for post
                            // reports in onRetryClick.
                            buildPostcard("/moment/report")
                                .withString("idValue", id)
                                .withBoolean("booleanValue", false)
                                .navigation()
                        }
                    })
                    show(this@DynamicDetailFragment.childFragmentManager, "dynamic_report_dialog")
                }
            }

            override fun onCommentLikeChanged(pos: Int, isLike: Boolean, model: MomentCommentModel?) {
                if (!checkLogin(true)) {
                    return
                }
                if (ensureNicknameSet()) {
                    return
                }
                // The row position is passed along so the LikeCommentSuccess effect can refresh
                // that row.
                viewModel.likeComment(pos, isLike, model)
            }
        })

        @Suppress("UNCHECKED_CAST")
        return dynamicCommentAdapter as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewResId() = R.layout.layout_moment_comment_empty

    override fun getTitleType(): Int = 1

    /**
     * Loading is delegated; the results arrive through listResult in observeViewModel.
     */
    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadComments(pageIndex, pageSize)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Declared outside repeatOnLifecycle so it survives restarts. When the flow hands back
            // the same result object after the view stops and starts again, the identity check
            // skips it and the page is not applied twice.
            var lastAppliedResult: Any? = null
            // Each collector runs only while the view is at least STARTED, and is cancelled and
            // relaunched across each stop and start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.filterNotNull().collect {
                        if (it === lastAppliedResult) return@collect
                        lastAppliedResult = it
                        // The first-page flag goes to setPageData with the items. Only a first
                        // page also stops the refresh indicator here; a later page just adds its
                        // items and its count.
                        setPageData(it.isFirstPage, it.hasMoreData, it.items)
                        setCommentCountText(it.commentCount)
                        if (it.isFirstPage) {
                            stopRefreshing()
                        }

                    }
                }
                launch {
                    viewModel.loadMoreFailed.collect {
                        loadMoreFailed()
                    }
                }
                launch {
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
                launch {
                    viewModel.effects.collect { handleEffect(it) }
                }

            }
        }
    }

    /**
     * The view model gets the route arguments first. The header is built after the base setup
     * because renderDynamicHeader needs the list and adapter to attach to. The input bar must
     * exist in the layout, since both lookups are asserted non-null.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        viewModel.bind(dynamicModel, position, needRefresh, circleId)
        super.setupRecyclerView(savedInstanceState)
        renderDynamicHeader()
        setTriggerClickListeners(
            ::onLayoutInputClicked,
            binding!!.root.findViewById<View>(R.id.layout_input)!!
        )
    }

    private fun onLayoutInputClicked(v: View) {
        if (checkLogin(true)) {
            checkBindPhone(null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (reportDialog != null) {
            reportDialog!!.setOnSubmitReportListener(null)
        }
        // The player is released only when it was set up.
        if (orientationUtils != null && videoPlayer != null && videoPlayer!!.currentPlayer != null) {
            videoPlayer!!.currentPlayer.release()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (reportDialog != null) {
            reportDialog!!.setOnSubmitReportListener(null)
        }
    }

    /**
     * The video pauses before the base onPause runs; onResume resumes it, passing false, after the
     * base call.
     */
    override fun onPause() {
        if (videoPlayer != null && videoPlayer!!.currentPlayer != null) {
            videoPlayer!!.currentPlayer.onVideoPause()
        }
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (videoPlayer != null && videoPlayer!!.currentPlayer != null) {
            videoPlayer!!.currentPlayer.onVideoResume(false)
        }
        isPaused = false
    }
}
