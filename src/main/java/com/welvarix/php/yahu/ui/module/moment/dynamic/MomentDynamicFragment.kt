/*
 * Shows a paged list of moments and connects the view model's flows and one-shot effects to the
 * base fragment's paging and adapter hooks. Publishing passes a chain of gates. These are the
 * login check, a bind-phone dialog, a circle-rule dialog guarded by a repository flag, and a
 * nickname check, and only then is the view model asked to publish. Adapter callbacks turn row
 * actions into delete, report, like, share and vote requests. The view model answers with effects
 * that change single rows, remove a row or refresh the list. All flow collection runs only while
 * the view lifecycle is at least STARTED.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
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
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentDynamicBinding
import com.norvonor.runtime.utils.setThrottleClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * 动态列表
 */
@Route(path = "/main/todayDynamic")
class MomentDynamicFragment : Hilt_MomentDynamicFragment<FragmentMomentDynamicBinding>() {
    private val viewModel by viewModels<MomentDynamicViewModel>()

    /**
     * Returns null when the base adapter is missing or is not a DynamicAdapter, and every caller
     * uses safe calls, so row updates then silently do nothing.
     */
    private val dynamicAdapter: DynamicAdapter?
        get() = adapter as? DynamicAdapter

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMomentDynamicBinding {
        return FragmentMomentDynamicBinding.inflate(inflater, parent, false)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        //发布按钮
        binding?.btnPublish?.setThrottleClickListener {
            // A user who fails the login check stops here, so the phone and rule checks below only
            // ever run for logged-in users.
            if (!checkLogin(true)) return@setThrottleClickListener
            val userBean = GlobalCache.getInstance().userInfo
            // A null user info counts as having no phone, so the bind-phone dialog shows and
            // publishing is stopped until a phone is bound.
            if (userBean?.phone.isNullOrEmpty()) {
                CommonTipDialog.Builder().apply {
                    setTitle(getString(R.string.bind_phone))
                    setContent(getString(R.string.for_safety_bind_phone))
                    setLeftButtonText(getString(R.string.cancel))
                    setRightButtonText(getString(R.string.goto_bind))
                    setRightButtonTextColor(getColorRes(R.color.color_e1e9ff))
                    setRightButtonListener {
                        buildPostcard("/player/phoneSet").withInt("mode", 0).navigation()
                    }
                }.build().show(childFragmentManager, "bind_phone_dialog")
                return@setThrottleClickListener
            }
            //检测规则是否已经展示过，再决定要不要去弹窗
            checkCircleStandard()
        }
    }

    /**
     * Maps each effect from the view model to one UI action. ShowCircleRuleDialog re-enters the
     * same rule gate as the publish button but skips the login and phone checks.
     */
    private fun handleEvent(effect: MomentDynamicEffect) {
        when (effect) {
            MomentDynamicEffect.HideUpdateView -> hideUpdateView()
            is MomentDynamicEffect.ShowUpdateCount -> showUpdateCount(effect.count)
            is MomentDynamicEffect.LikeDynamicSuccess -> refreshItem(effect.pos, effect.model)
            is MomentDynamicEffect.UpdateDynamicItem -> replaceItem(effect.pos, effect.model)
            MomentDynamicEffect.NavigatePublish -> navigate("/moment/dynamicPublish")
            MomentDynamicEffect.RefreshPagingList -> onRefresh()
            is MomentDynamicEffect.DeleteSuccess -> onDeleteSuccess(effect.pos)
            is MomentDynamicEffect.VoteSuccess -> onVoteSuccess(effect.pos, effect.voteTheme)
            MomentDynamicEffect.ShowCircleRuleDialog -> checkCircleStandard()
        }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // This variable is declared outside repeatOnLifecycle, so it survives stop/start
            // cycles. If listResult re-emits the same instance when collection restarts, that page
            // is not appended a second time.
            var lastAppliedResult: Any? = null
            // The inner block is cancelled when the view drops below STARTED and relaunched on the
            // next start, so all five collectors restart together.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.filterNotNull().collect {
                        // The comparison is by reference, so a new but equal result object is
                        // still applied.
                        if (it === lastAppliedResult) return@collect
                        lastAppliedResult = it
                        loadPageData(it.isFirstPage, it.hasMoreData, it.items)
                        // Only first-page results end the refresh indicator here; refreshFinished
                        // below ends it in other cases, such as a refresh that produces no list
                        // result.
                        if (it.isFirstPage) stopRefreshing()
                    }
                }
                launch {
                    viewModel.loadMoreFailed.collect { onLoadMoreFailed() }
                }
                launch {
                    viewModel.refreshFinished.collect { stopRefreshing() }
                }
                launch {
                    viewModel.taskRefresh.collect { updateTaskBean(it) }
                }
                launch {
                    viewModel.effects.collect { handleEvent(it) }
                }
            }
        }
    }

    /**
     * Called by the base paging logic, which expects the outcome to come back through listResult
     * on success or loadMoreFailed on failure.
     */
    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadPage(pageIndex, pageSize)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        return DynamicAdapter(1, this).apply {
            setOnDynamicAdapterViewClickListener(object : SimpleDynamicAdapterViewClickListener() {
                override fun onDynamicItemClick(pos: Int, model: MomentDynamicModel) {
                    super.onDynamicItemClick(pos, model)
                    // The user's own moment opens the delete menu; any other moment goes to the
                    // report path, which needs a non-null circleId.
                    if (model.userId == MomentRepository.getInstance().momentUserId) {
                        MomentDeleteDialog.newInstance().apply {
                            setDeleteListener {
                                //点击删除
                                showDeleteConfirmDialog(pos, model)
                            }
                        }.show(childFragmentManager, "delete_dialog")
                    } else {
                        //举报动态
                        if (model.circleId == null) return
                        MomentReportConfirmDialog.newInstance().apply {
                            setConfirmListener {
                                buildPostcard("/moment/report")
                                    .withString("idValue", model.circleId)
                                    .withBoolean("booleanValue", true).navigation()
                            }
                        }.show(childFragmentManager, "report_confirm_dialog")
                    }
                }

                override fun onDynamicLikeChanged(isLike: Boolean, pos: Int, item: MomentDynamicModel?) {
                    super.onDynamicLikeChanged(isLike, pos, item)
                    // Liking needs both a passed login check and a false result from the nickname
                    // check, because a true result means the nickname dialog was shown instead.
                    if (checkLogin(true) && !checkEmptyNickDialog()) {
                        viewModel.likeDynamic(isLike, pos, item)
                    }
                }

                override fun onDynamicCommentClick(model: MomentDynamicModel?) {
                    super.onDynamicCommentClick(model)
                    if (checkLogin(true) && !checkEmptyNickDialog()) {
                        // If the model is null, the whole callback returns after the checks have
                        // passed, so no share dialog opens.
                        MomentShareDialog.newInstance(model ?: return).apply {
                            onTypeSelected = { handleShareOperation(it) }
                        }.show(childFragmentManager, "share_dialog")
                    }
                }

                override fun onVoteItemSelected(pos: Int, vote: VoteThemeBean, items: ArrayList<String>?) {
                    super.onVoteItemSelected(pos, vote, items)
                    // Any userVoted value other than "N" is treated as already voted. Only the
                    // login check runs, for its side effect, and nothing is committed.
                    if (vote.userVoted != "N") {
                        checkLogin(true)
                        return
                    }
                    if (!checkLogin(true)) {
                        return
                    }
                    // A null selection list means no vote is sent.
                    if (items != null) {
                        viewModel.commitVote(pos, items)
                    }
                }
            })

            // Every row is cast to MomentDynamicModel before its view type is read, so all rows
            // must hold that type. View type 0 opens the detail page with the item, its position
            // and needRefreshData set to true. View type 177 opens the task center, and any other
            // type ignores the click.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as MomentDynamicModel
                when (adapter.getItemViewType(position)) {
                    0 -> buildPostcard("/moment/dynamicDetail").withSerializable("dynamicItem", item)
                        .withBoolean("needRefreshData", true).withInt("pos", position).navigation()

                    177 -> navigate("/moment/taskCenter")
                }
            }
        } as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewId(): Int {
        return R.layout.layout_moment_empty
    }

    /**
     * 显示删除确认弹窗
     */
    private fun showDeleteConfirmDialog(pos: Int, model: MomentDynamicModel) {
        // The confirm dialog shows once on the main thread, 200 ms after the delete menu action.
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine runs in the view lifecycle scope, so if the view is destroyed within
            // the 200 ms delay the confirm dialog never appears.
            delay(200)
            CommonTipDialog.Builder().apply {
                setTitle(getString(R.string.confirm_to_delete))
                setLeftButtonText(getString(R.string.cancel))
                setRightButtonText(getString(R.string.confirm))
                setRightButtonTextColor(getColorRes(R.color.color_e1e9ff))
                setRightButtonListener {
                    // The delete is sent only when circleId is non-null. The outcome comes back as
                    // a DeleteSuccess effect carrying the same position.
                    model.circleId?.let { viewModel.commitDelete(pos, it) }
                }
            }.build().show(childFragmentManager, "delete_confirm_dialog")
        }
    }

    /**
     * 检查“我”的昵称是否为空，如果昵称为空，则弹框，需要去设置昵称
     */
    private fun checkEmptyNickDialog(): Boolean {
        // Returns the utility's result for the nickname check, with true passed in. The lambda
        // routes to the profile sub-setting page with type 1 when the user chooses to set a
        // nickname.
        return MomentEmptyNickShowDialogUtil
            .checkNicknameAndShow(true, childFragmentManager) {
                buildPostcard("/player/userInfo/subSet").with(Bundle().also {
                    it.putInt("type", 1)
                }).navigation()
            }
    }

    override fun onResume() {
        super.onResume()
        // The view model is notified on every resume, including the first one after creation.
        viewModel.onPageResume()
    }

    private fun onDeleteSuccess(pos: Int) {
        context?.let {
            CommonToast.showToast(it, 1, getString(R.string.delete_success))
        }
        // The item at the position reported by the view model is removed from the adapter's data
        // and the row is notified.
        dynamicAdapter?.removeAt(pos)
    }

    /**
     * Only index 0 of the item's voteThemes is replaced by the returned theme. The list must
     * therefore be an ArrayList with at least one entry, or the cast or the index write throws.
     * The row is then notified with the item as payload.
     */
    private fun onVoteSuccess(pos: Int, voteTheme: VoteThemeBean) {
        dynamicAdapter?.apply {
            val item = getItem(pos)
            val optionItem = item.voteThemes as ArrayList<VoteThemeBean>
            val optionItem0 = voteTheme
            optionItem[0] = optionItem0
            notifyItemChanged(pos, item)
        }
    }

    private fun checkAndPublish() {
        val userBean = GlobalCache.getInstance().userInfo
        val aliasName = userBean?.aliasName
        // An empty or null alias sends the user to the profile sub-setting page with type 1, the
        // current alias as "pre" and the publish operation type, instead of publishing.
        if (aliasName.isNullOrEmpty()) {
            buildPostcard("/player/userInfo/subSet").with(Bundle().apply {
                putInt("type", 1)
                putString("pre", aliasName)
                putSerializable("momentOperate", MomentOperateType.TYPE_PUBLISH)
            }).navigation()
        } else {
            viewModel.clickPublish()
        }
    }

    /**
     * 检测规则是否已经展示过，再决定要不要去弹窗
     */
    private fun checkCircleStandard() {
        // When the rule flag is unset, publishing continues only through the dialog's confirm
        // callback; dismissing the dialog any other way publishes nothing.
        if (MomentRepository.getInstance().isRuleShown) {
            checkAndPublish()
        } else {
            MomentCircleStandardDialog.newInstance().apply {
                setConfirmCallback {
                    checkAndPublish()
                }
            }.show(childFragmentManager, "circle_standard_dialog")
        }
    }

    private fun hideUpdateView() {
        binding?.tvDynamicUpdateCount?.visibility = View.GONE
    }

    private fun showUpdateCount(count: Int) {
        binding?.tvDynamicUpdateCount?.let {
            it.visibility = View.VISIBLE
            // The count is formatted as a string into the resource text, so a count of 3 fills the
            // placeholder with "3".
            it.text = getString(R.string.moment_dynamic_list_update_count, count.toString())
        }
    }

    private fun replaceItem(pos: Int, model: MomentDynamicModel) {
        // Swaps the stored model at pos for the one in the effect, unlike refreshItem, which only
        // signals a change.
        dynamicAdapter?.setData(pos, model)
    }

    /**
     * Only the first row that already has a non-null taskBean gets the new task, and the loop then
     * stops. For example, with rows [a(no task), b(task), c(task)], only b at index 1 is updated
     * and notified. If no row has a task, the update is dropped.
     */
    private fun updateTaskBean(task: MomentTaskBean) {
        val adapter = dynamicAdapter ?: return
        val data = adapter.data
        if (data.isNullOrEmpty()) return
        for (i in 0 until data.size) {
            val momentDynamicModel = data[i]
            if (momentDynamicModel.taskBean == null) continue
            momentDynamicModel.taskBean = task
            dynamicAdapter?.notifyItemChanged(i, momentDynamicModel)
            break
        }
    }

    /**
     * 刷新某一条数据
     */
    private fun refreshItem(pos: Int, model: MomentDynamicModel) {
        // The stored data at pos is not replaced; only a change is signalled with the model as
        // payload, so the row redraws from what the adapter already holds.
        dynamicAdapter?.notifyItemChanged(pos, model)
    }
}
