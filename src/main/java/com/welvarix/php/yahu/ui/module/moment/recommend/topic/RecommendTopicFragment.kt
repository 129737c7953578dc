/*
 * Shows the detail page for one topic: a header card with the topic's icon, title, description and
 * participant count, above a paged list of posts under that topic. The router fills topicBean, and
 * setupRecyclerView hands its id to the view model before the base class sets up the list. List
 * pages, header updates, refresh and load-more results, and one-shot effects such as likes, votes
 * and deletes all come back from the view model as flows, and initViews collects them into the
 * adapter. Every user action first passes a login check. Most actions also pass a nickname check
 * before a dialog or page opens.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.throttleClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.base.CommonToast
import com.welvarix.php.yahu.ui.module.moment.adapter.DynamicAdapter
import com.welvarix.php.yahu.ui.module.moment.callback.SimpleDynamicAdapterViewClickListener
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentCircleStandardDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentDeleteDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentEmptyNickShowDialogUtil
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentReportConfirmDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareDialog
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRecommendTopicBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * 话题详情
 */
@AndroidEntryPoint
@Route(path = "/moment/hotTopic;Fragment")
class RecommendTopicFragment : Hilt_RecommendTopicFragment<FragmentRecommendTopicBinding>() {

    /**
     * The router injects this under the "commonValue" key, and it may be null. publishTopicDynamic
     * forwards it to the publish page under the same key.
     */
    @Autowired(name = "commonValue")
    @JvmField
    var topicBean: MomentTopicBean? = null

    private val viewModel: RecommendTopicViewModel by viewModels()

    /**
     * These views belong to the header that createAdapter inflates. They stay null until that
     * runs, so each write to them goes through a safe call.
     */
    private var topicHeaderView: View? = null
    private var topicIconView: SimpleDraweeView? = null
    private var topicTitleView: TextView? = null
    private var topicContentView: TextView? = null
    private var topicCountView: TextView? = null


    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?
    ): FragmentRecommendTopicBinding {
        return FragmentRecommendTopicBinding.inflate(inflater, root, false)
    }

    override val titleBackgroundRes: Int
        get() = R.drawable.rect_2a314c_bg // 设置标题背景色

    override fun getCenterTitleRes(): Int {
        return R.string.topic_detail // 设置标题文本
    }

    override fun getTitleType(): Int = 1 // 设置标题类型

    /**
     * The collectors run only while the view is at least STARTED. They are cancelled when it stops
     * and restarted when it starts again, so no effect reaches the views after they are destroyed.
     */
    override fun initViews() {
        // 订阅一次性 UI 事件
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 1. 列表数据更新
                launch {
                    viewModel.listResult.collect { result ->
                        setPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // A first page can come from either a pull-to-refresh or the initial load.
                        // Stopping the refresh indicator here covers both cases, alongside the
                        // separate refreshFinished signal.
                        if (result.isFirstPage) stopRefreshing()
                    }
                }

                // 2. 话题头部信息更新
                launch {
                    viewModel.header.collect { header ->
                        updateTopicHeader(header.topIcon, header.topicDetail, header.joinCount)
                    }
                }

                // 3. 加载更多失败
                launch {
                    viewModel.loadMoreFailed.collect { loadMoreFailed() }
                }

                // 4. 下拉刷新结束
                launch {
                    viewModel.refreshFinished.collect { stopRefreshing() }
                }

                // 5. 一次性 UI 效果
                launch {
                    // The when has no else branch, so each new effect type must get a case here.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is RecommendTopicEffect.LikeSuccess -> updateDynamicItem(effect.pos, effect.model)

                            is RecommendTopicEffect.VoteSuccess -> updateVoteTheme(effect.pos, effect.voteTheme)

                            is RecommendTopicEffect.DeleteSuccess -> onDeleteSuccess(effect.pos)

                            RecommendTopicEffect.ShowCircleRuleDialog -> showCircleRuleDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * This updates only the icon, description and count; the title stays as set from topicBean.
     * For example, a joinCount of 12 becomes the text "12人参与".
     */
    @SuppressLint("SetTextI18n")
    private fun updateTopicHeader(topIcon: String?, topicDetail: String?, joinCount: Int) {
        topicIconView?.setImageURI(topIcon)
        topicContentView?.text = topicDetail
        topicCountView?.text = "${joinCount}人参与"
    }

    /**
     * The model is passed as the change payload, so the adapter can rebind just that row.
     */
    private fun updateDynamicItem(pos: Int, model: MomentDynamicModel) {
        (adapter as? DynamicAdapter)?.notifyItemChanged(pos, model)
    }

    /**
     * If the fragment is detached, context is null and no toast appears, but the row is still
     * removed.
     */
    private fun onDeleteSuccess(pos: Int) {
        context?.let { ctx ->
            CommonToast.showToast(ctx, 1, getString(R.string.delete_success))
        }
        // pos counts the topic header; the item is removed from the adapter's data and its row is
        // notified.
        (adapter as? DynamicAdapter)?.run { removeAt(pos - headerLayoutCount) }
    }

    /**
     * pos is used directly as the data index into getItem, unlike onDeleteSuccess, which subtracts
     * the header count. Only the first vote theme of the item is replaced before the row is
     * rebound.
     */
    private fun updateVoteTheme(pos: Int, voteTheme: VoteThemeBean) {
        (adapter as? DynamicAdapter)?.let { adapter ->
            val item = adapter.getItem(pos)
            (item.voteThemes as ArrayList<VoteThemeBean>)[0] = voteTheme
            adapter.notifyItemChanged(pos, item)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        // The header is built here rather than in the layout so it can scroll with the list.
        // headerWithEmptyEnable keeps it visible even when the topic has no posts and the empty
        // layout is shown.
        val layoutInflater = LayoutInflater.from(requireContext())
        val dynamicAdapter = DynamicAdapter(1,this)
        dynamicAdapter.headerWithEmptyEnable = true
        topicHeaderView =
            layoutInflater.inflate(R.layout.layout_recommend_topic_detail_header, null)
        topicIconView = topicHeaderView?.findViewById(R.id.topic_detail_icon_sdv)
        topicTitleView = topicHeaderView?.findViewById(R.id.topic_detail_title_tv)
        topicContentView = topicHeaderView?.findViewById(R.id.topic_detail_content_tv)
        topicCountView = topicHeaderView?.findViewById(R.id.topic_detail_count_tv)
        topicHeaderView?.let {
            dynamicAdapter.setHeaderView(it)
        }
        dynamicAdapter.setOnDynamicAdapterViewClickListener(object :
            SimpleDynamicAdapterViewClickListener() {
            override fun onDynamicCommentClick(data: MomentDynamicModel?) {
                super.onDynamicCommentClick(data)
                // The comment action opens the share dialog. Each chosen share type is passed to
                // handleShareOperation.
                if (!checkLogin(true) || showNicknameDialogIfNeeded()) return
                MomentShareDialog.newInstance(data).apply {
                    onTypeSelected = { type ->
                        handleShareOperation(type)
                    }
                    show(this@RecommendTopicFragment.childFragmentManager, "share_dialog")
                }
            }

            override fun onVoteItemSelected(
                pos: Int,
                data: VoteThemeBean,
                selectedVoteItems: ArrayList<String>?
            ) {
                super.onVoteItemSelected(pos, data, selectedVoteItems)
                // Any userVoted value other than "N" stops here, so a vote is never committed
                // twice. checkLogin still runs so that a logged-out user is prompted to log in.
                if (data.userVoted != "N") {
                    checkLogin(true)
                    return
                }
                if (!checkLogin(true)) return
                // If no items are selected, nothing is sent to the view model.
                selectedVoteItems?.let { ids -> viewModel.commitVote(pos, ids) }
            }

            override fun onDynamicLikeChanged(isLike: Boolean, pos: Int, data: MomentDynamicModel?) {
                super.onDynamicLikeChanged(isLike, pos, data)
                if (!checkLogin(true) || showNicknameDialogIfNeeded()) return
                viewModel.likeDynamic(isLike, pos, data)
            }

            override fun onDynamicItemClick(pos: Int, data: MomentDynamicModel) {
                super.onDynamicItemClick(pos, data)
                if (checkLogin(true) && !showNicknameDialogIfNeeded()) {
                    // If the post belongs to the current moment user, the delete sheet opens. If
                    // it belongs to someone else and has a circleId, the report confirmation
                    // opens, which leads to the report page. Other people's posts without a
                    // circleId get no action.
                    if (data.userId == MomentRepository.getInstance().momentUserId) {
                        MomentDeleteDialog.newInstance().apply {
                            setDeleteListener {
                                // 确认删除提示框
                                showDeleteConfirmDialog(pos, data)
                            }
                            show(
                                this@RecommendTopicFragment.childFragmentManager,
                                "delete_dialog"
                            )
                        }
                        return
                    } else if (data.circleId != null) {
                        MomentReportConfirmDialog.newInstance().apply {
                            setConfirmListener {
                                // The report page receives the post's circleId as "idValue" and
                                // true as "booleanValue".
                                this@RecommendTopicFragment.buildPostcard("/moment/report")
                                    .withString("idValue", data.circleId)
                                    .withBoolean(
                                        "booleanValue", true
                                    ).navigation()
                            }
                            show(this@RecommendTopicFragment.childFragmentManager, "report_confirm_dialog")
                        }
                    }
                }
            }
        })
        return dynamicAdapter as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewResId(): Int {
        return R.layout.layout_moment_empty
    }

    @SuppressLint("SetTextI18n")
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        // The topic id must be bound before the base class sets up the list, so that any page it
        // loads is for this topic.
        viewModel.bindTopicId(topicBean?.id)
        super.setupRecyclerView(savedInstanceState)
        // The header is first filled from the routed topicBean. Values from the view model's
        // header flow replace the icon, description and count later. These calls do nothing if the
        // header views were not inflated.
        topicIconView?.setImageURI(topicBean?.topicIcon)
        topicTitleView?.text = topicBean?.topicTitle
        topicCountView?.text = "${topicBean?.joinUserNumber}人参与"
        // Joining the discussion passes three checks in order: login, then a bound phone number,
        // then the circle rule dialog, before the publish page opens.
        binding?.joinDiscussTv?.throttleClick {
            if (!checkLogin(true)) {
                return@throttleClick
            }
            if (!viewModel.isBindPhone()) { // 手机号还没绑定
                CommonTipDialog.Builder().apply {
                    setTitle(getString(R.string.bind_phone))
                    setContent(getString(R.string.for_safety_bind_phone))
                    setLeftButtonText(getString(R.string.cancel))
                    setRightButtonText(getString(R.string.goto_bind))
                    setRightButtonTextColor(getColorRes(R.color.color_e1e9ff))
                    // The phone-binding page is opened with mode 0 and TYPE_TOPIC as the operation
                    // type.
                    setRightButtonListener {
                        // 跳转绑定手机
                        buildPostcard("/player/phoneSet")
                            .withInt("mode", 0)
                            .withSerializable(
                                "momentOperate",
                                MomentOperateType.TYPE_TOPIC
                            )
                            .navigation()
                    }
                }.build().show(childFragmentManager, "bind_phone_dialog")
                return@throttleClick
            }
            showCircleRuleDialog()
        }
    }

    override fun loadPage(page: Int, pageSize: Int) {
        viewModel.loadPage(page, pageSize)
    }

    /**
     * If the repository reports that the rules were already shown, the publish step opens
     * directly. Otherwise it runs only after the user confirms the rule dialog.
     */
    private fun showCircleRuleDialog() {
        if (MomentRepository.getInstance().isRuleShown) {
            publishTopicDynamic()
        } else {
            MomentCircleStandardDialog.newInstance().apply {
                setConfirmCallback {
                    publishTopicDynamic()
                }
                show(this@RecommendTopicFragment.childFragmentManager, "circle_standard_dialog")
            }
        }
    }

    /**
     * The confirmation dialog opens 200 ms after the delete sheet's listener fires. TimerTask runs
     * on a background thread, so the dialog is built inside runOnUiThread. The timer cancels
     * itself on its single run, so its thread does not linger. If the activity is gone by then, no
     * dialog appears.
     */
    private fun showDeleteConfirmDialog(pos: Int, data: MomentDynamicModel) {
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                timer.cancel()
                activity?.runOnUiThread {
                    CommonTipDialog.Builder().apply {
                        setTitle(getString(R.string.confirm_to_delete))
                        setContent(getString(R.string.cancel))
                        setRightButtonText(getString(R.string.confirm))
                        setRightButtonTextColor(getColorRes(R.color.color_e1e9ff))
                        setRightButtonListener {
                            // A post without a circleId cannot be deleted; confirming does nothing
                            // in that case.
                            data.circleId?.let { viewModel.commitDelete(pos, circleId = it) }
                        }
                    }.build()
                        .show(
                            this@RecommendTopicFragment.childFragmentManager,
                            "delete_confirm_dialog"
                        )
                }
            }
        }
        timer.schedule(task, 200)
    }

    /**
     * A true result means the nickname dialog was shown. Every caller treats true as a signal to
     * stop the current action. The dialog's callback opens the nickname settings page with type 1.
     */
    private fun showNicknameDialogIfNeeded(): Boolean {
        return MomentEmptyNickShowDialogUtil.checkNicknameAndShow(
            true,
            childFragmentManager
        ) {
            buildPostcard("/player/userInfo/subSet")
                .with(Bundle().apply {
                    putInt("type", 1)
                })
                .navigation()
        }
    }

    private fun publishTopicDynamic() {
        // 没设置昵称之前不能操作
        if (!viewModel.isSetupNickname().isNullOrEmpty()) {
            buildPostcard("/moment/dynamicPublish")
                .withSerializable("commonValue", topicBean)
                .navigation()
        } else {
            buildPostcard("/player/userInfo/subSet")
                .with(Bundle().apply {
                    putInt("type", 1)
                    putSerializable("momentOperate", MomentOperateType.TYPE_TOPIC)
                })
                .navigation()
        }
    }

}
