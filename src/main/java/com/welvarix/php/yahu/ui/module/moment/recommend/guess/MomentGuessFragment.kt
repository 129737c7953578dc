/*
 * Shows one daily-guess item: a header view bound to the routed MomentHomeListBean above a paged
 * list of comments. Paging, refresh ends and one-off effects come from MomentGuessViewModel as
 * flows, collected only while the view is at least STARTED, and they update the list, the header
 * and the adapter. Writing a comment passes a fixed chain: login, phone binding, a one-time rules
 * dialog, a non-empty nickname, then a delayed input dialog whose submit calls commentGuessDone.
 * Comment likes and header votes go straight to the view model once login, and for likes a
 * nickname, are confirmed.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.guess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeListBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.moment.adapter.MomentCommentAdapter
import com.welvarix.php.yahu.ui.module.moment.callback.OnCommentItemViewClickListener
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentCircleStandardDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentDynamicReplyReportDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentEmptyNickShowDialogUtil
import com.welvarix.php.yahu.ui.module.moment.input.MomentInputCommentDialog
import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType
import com.welvarix.php.yahu.ui.module.moment.view.MomentGuessHeaderView
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.copyToClipboardWithToast
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentGuessBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 每日一猜动态详情页面 (MVI架构)
 */
@AndroidEntryPoint
@Route(path = "/moment/recommendGuess;Fragment")
class MomentGuessFragment :
    Hilt_MomentGuessFragment<FragmentMomentGuessBinding>() {

    /**
     * Filled by ARouter from the "commonValue" extra. If it stays null, loadPage sends a null
     * guessId, the header binds null, and both comment submit and username taps do nothing.
     */
    @JvmField
    @Autowired(name = "commonValue")
    var homeListBean: MomentHomeListBean? = null

    /**
     * Set in createAdapter and setupRecyclerView. handleEffect reaches them through safe calls, so
     * effects that arrive while either is null are dropped.
     */
    var commentAdapter: MomentCommentAdapter? = null
    var headerView: MomentGuessHeaderView? = null

    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation but not the
     * fragment.
     */
    private val guessViewModel: MomentGuessViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMomentGuessBinding {
        return FragmentMomentGuessBinding.inflate(inflater, parent, false)
    }

    override fun getTitleMode(): Int = 1

    override fun getCenterTitleRes(): Int = R.string.guess_title

    override fun getTitleType(): Int = 1

    /**
     * MVI事件收集
     */
    override fun observeViewModel() {
        // 使用mvvm扩展函数自动收集事件
        collectUiEvents(guessViewModel)
        // 使用repeatOnLifecycle在STARTED状态开始收集Effects
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow gets its own child launch because collect suspends and would block every
            // later collector. repeatOnLifecycle cancels all four below STARTED and restarts them
            // on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    guessViewModel.listResult.collect { result ->
                        setPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // Only a first-page result ends the pull-to-refresh indicator. Later pages
                        // only append through setPageData.
                        if (result.isFirstPage) {
                            stopRefreshing()
                        }
                    }
                }
                launch {
                    guessViewModel.loadMoreFailed.collect {
                        loadMoreFailed()
                    }
                }
                launch {
                    guessViewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
                launch {
                    guessViewModel.effects.collect { effect ->
                        handleEffect(effect)
                    }
                }
            }
        }
    }

    /**
     * Covers the cast on the return line, which widens MomentCommentAdapter to the
     * BaseQuickAdapter<Any, *> the base class expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        val adapter = MomentCommentAdapter(false, this)
        // Keeps the guess header visible while the empty layout from getEmptyViewResId is shown.
        adapter.headerWithEmptyEnable = true
        adapter.setOnCommentItemClickListener(object : OnCommentItemViewClickListener {
            override fun onCommentLikeChanged(pos: Int, isLike: Boolean, model: MomentCommentModel?) {
                // checkEmptyNick returns true when it has just shown the nickname dialog, hence
                // the negation. With a null model nothing is sent.
                if (checkLogin(true) && !checkEmptyNick()) {
                    model?.let { guessViewModel.likeComment(pos, isLike, it) }
                }
            }

            override fun onCommentItemReportClick(commentId: String?, content: String?) {
                if (checkLogin(true) && !checkEmptyNick()) {
                    val dialog = MomentDynamicReplyReportDialog.newInstance(
                        commentId,
                        content,
                    )
                    dialog.setListener(object : MomentDynamicReplyReportDialog.OnCopyReportClickListener {
                        override fun onCopy(content: String?) {
                            // dialog.context is null once the dialog is detached, and then nothing
                            // is copied.
                            dialog.context?.copyToClipboardWithToast(content, showSystemToast = false)
                        }

                        override fun onReport(commentId: String?) {
                            // The report screen receives the comment id under "idValue" with
                            // "booleanValue" false.
                            buildPostcard("/moment/report")
                                .withString("idValue", commentId)
                                .withBoolean("booleanValue", false)
                                .navigation()
                        }
                    })
                    dialog.show(childFragmentManager, "dynamic_report_dialog")
                }
            }

            override fun onUserNameClick(userId: String?, nickName: String?) {
                // Tapping a name starts a reply to that user through the same bind-phone chain as
                // the input bar.
                if (checkLogin(true) && homeListBean != null) {
                    checkBindPhoneAndReply(this@MomentGuessFragment, userId, nickName)
                }
            }
        })
        commentAdapter = adapter
        return adapter as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewResId(): Int = R.layout.layout_moment_guess_comment_empty

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        guessViewModel.loadPage(
            guessId = homeListBean?.id,
            page = pageIndex,
            pageSize = pageSize,
        )
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // 设置每日一猜头布局
        context?.let { ctx ->
            val guessHeader = MomentGuessHeaderView(ctx)

            // Binds the same bean instance that RenderVoteSuccess later changes and rebinds. If
            // context is null, no header is created and header effects do nothing.
            guessHeader.bind(homeListBean)
            guessHeader.setOnGuessViewClickListener(object :
                MomentGuessHeaderView.OnMomentGuessHeaderViewClickListener {
                override fun onVoteCommit(bean: VoteThemeBean, shopIds: ArrayList<String>?) {
                    // A null or empty selection is ignored with no message, and commitVote
                    // receives only the ids.
                    if (checkLogin(true) && !shopIds.isNullOrEmpty()) {
                        guessViewModel.commitVote(shopIds)
                    }
                }
            })
            commentAdapter?.setHeaderView(guessHeader)
            headerView = guessHeader
        }
        // The input bar starts a top-level comment, so both reply ids are null.
        binding?.root?.findViewById<View>(R.id.layout_input)?.setOnClickListener {
            if (checkLogin(true)) {
                checkBindPhoneAndReply(this, null, null)
            }
        }
    }

    /**
     * 昵称为空时弹窗引导设置昵称，返回是否已弹窗
     */
    private fun checkEmptyNick(): Boolean {
        // The lambda opens nickname settings with type 1 and no momentOperate extra, unlike
        // replyOrSetNickname.
        return MomentEmptyNickShowDialogUtil.checkNicknameAndShow(true, childFragmentManager) {
            buildPostcard("/player/userInfo/subSet")
                .with(Bundle().apply { putInt("type", 1) })
                .navigation()
        }
    }

    /**
     * 未绑定手机时提示绑定，否则继续评论流程
     */
    private fun checkBindPhoneAndReply(
        fragment: MomentGuessFragment,
        replyId: String?,
        replyUser: String?,
    ) {
        // First step of the chain. Without a bound phone the chain stops here, and the dialog only
        // offers navigation to phone settings with mode 0 and TYPE_TOPIC.
        if (!fragment.guessViewModel.isBindPhone()) {
            CommonTipDialog.Builder().apply {
                setTitle(fragment.getString(R.string.bind_phone))
                setContent(fragment.getString(R.string.for_safety_bind_phone))
                setLeftButtonText(fragment.getString(R.string.cancel))
                setRightButtonText(fragment.getString(R.string.goto_bind))
                setRightButtonTextColor(getColorRes(R.color.color_e1e9ff))
                setRightButtonListener {
                    fragment.buildPostcard("/player/phoneSet")
                        .withInt("mode", 0)
                        .withSerializable("momentOperate", MomentOperateType.TYPE_TOPIC)
                        .navigation()
                }
            }
                .build()
                .show(fragment.childFragmentManager, "bind_phone_dialog")
        } else {
            checkStandardAndReply(fragment, replyId, replyUser)
        }
    }

    /**
     * Second step: while the repository's isRuleShown is false, the rules dialog must be confirmed
     * before replyOrSetNickname runs. If it is closed without confirming, the chain ends there.
     */
    private fun checkStandardAndReply(
        fragment: MomentGuessFragment,
        replyId: String?,
        replyUser: String?,
    ) {
        val repo = MomentRepository.getInstance()
        if (!repo.isRuleShown) {
            MomentCircleStandardDialog.newInstance().apply {
                setConfirmCallback {
                    fragment.replyOrSetNickname(replyId, replyUser)
                }
            }.show(fragment.childFragmentManager, "circle_standard_dialog")
        } else {
            fragment.replyOrSetNickname(replyId, replyUser)
        }
    }

    private fun replyOrSetNickname(replyId: String?, replyUser: String?) {
        // setupNickname supplies the current nickname. If it is null or "", the user is sent to
        // nickname setup with TYPE_COMMENT instead of seeing the input dialog.
        val nickName = guessViewModel.setupNickname()
        if (nickName.isNullOrEmpty()) {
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
     * Last step. The launch is tied to the view lifecycle, so destroying the view during the 200
     * ms wait cancels it and no dialog appears.
     */
    private fun showCommentDialog(replyId: String?, replyUser: String?) {
        // The 200 ms wait runs off the main looper, as the Timer's did; the dialog is shown on the
        // main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Default) { delay(200) }
            // Showing a DialogFragment after onSaveInstanceState throws IllegalStateException, so
            // the dialog is skipped once state is saved.
            if (isStateSaved) return@launch
                val dialog = MomentInputCommentDialog.newInstance(replyId, replyUser)
                dialog.setOnDialogViewClickListener(object :
                    MomentInputCommentDialog.OnDialogViewClickListener {
                    override fun onCommentSubmit(userId: String?, content: String) {
                        // userId is the reply target that the dialog hands back. With no bean, the
                        // text is discarded.
                        homeListBean?.let { bean ->
                            guessViewModel.commentGuessDone(
                                bean.id,
                                content,
                                userId,
                            )
                        }
                    }
                })
                dialog.show(childFragmentManager, "input_dialog")
        }
    }

    /**
     * 处理副作用
     */
    private fun handleEffect(effect: MomentGuessEffect) {
        // The when covers the four MomentGuessEffect cases.
        when (effect) {
            MomentGuessEffect.RefreshPagingList -> onRefreshData()
            is MomentGuessEffect.RenderCommentCount -> {
                headerView?.setCommentCount(effect.count)
            }
            is MomentGuessEffect.RenderVoteSuccess -> {
                headerView?.let { header ->
                    homeListBean?.voteThemes = effect.beans.toMutableList()
                    header.bind(homeListBean)
                }
            }
            is MomentGuessEffect.LikeCommentSuccess -> {
                // Passes the model as a payload with the position the like listener reported, for
                // a partial rebind of that one row.
                commentAdapter?.notifyItemChanged(effect.pos, effect.model)
            }
        }
    }
}
