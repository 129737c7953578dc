/*
 * Shows a paged list of plans and routes taps on them to detail, profile, login or unlock actions.
 * The match type selections in the activity-scoped RedListMainViewModel are forwarded to
 * PlanSelectionViewModel. The paging base class asks for pages through loadPage, and the view
 * model answers through listResult, which this fragment feeds back into loadPageData. The view
 * model's effects either mark a plan as bought in place or open the buy dialog. Every click
 * handler checks login first, and all flows are collected only while the view is STARTED.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.ui.module.redlist.RedListMainViewModel
import com.welvarix.php.yahu.ui.module.redlist.adapter.RedListPlanCommonRvAdapter
import com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPlanSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlanSelectionFragment :
    Hilt_PlanSelectionFragment<FragmentPlanSelectionBinding>() {

    companion object {
        fun create(): PlanSelectionFragment {
            return PlanSelectionFragment()
        }
    }

    /**
     * Both view models are Lazy holders read through the getters below. planViewModel is scoped to
     * this fragment, while redListMainViewModel is shared with the host activity.
     */
    private val planViewModelLazy = viewModels<PlanSelectionViewModel>()
    private val redListMainViewModelLazy = activityViewModels<RedListMainViewModel>()
    private val planViewModel: PlanSelectionViewModel
        get() = planViewModelLazy.value

    private val redListMainViewModel: RedListMainViewModel
        get() = redListMainViewModelLazy.value

    override fun initPaging() {
        collectUiEvents(planViewModel)
        observeLoading(planViewModel)
        // Match type changes from the shared activity view model are passed on so the plan query
        // follows the parent screen's filter.
        redListMainViewModel.matchType.observe(viewLifecycleOwner) { value ->
            planViewModel.onMatchTypeChanged(value)
        }
        redListMainViewModel.matchTypeOne.observe(viewLifecycleOwner) { value ->
            planViewModel.onMatchTypeOneChanged(value)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // This is declared outside repeatOnLifecycle so it survives stop and start. If the
            // flow hands back the same result object when collection restarts, the identity check
            // skips it, so the page is not cleared or appended a second time.
            var lastAppliedResult: Any? = null
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    planViewModel.listResult.filterNotNull().collect { result ->
                        if (result === lastAppliedResult) return@collect
                        lastAppliedResult = result
                        // Sets the base class page counter back to 1, so the next load-more starts
                        // again from the first page.
                        if (result.resetNextPage) {
                            pageIndex = 1
                        }
                        // When isFirstPage is true, the existing rows are cleared before
                        // result.items is added. Otherwise the items are appended, and hasMoreData
                        // decides whether load-more stays enabled.
                        loadPageData(
                            clear = result.isFirstPage,
                            hasMorePages = result.hasMoreData,
                            newData = result.items
                        )
                        // Only a first-page result ends the pull-to-refresh spinner. The separate
                        // refreshFinished flow covers refreshes that end without one.
                        if (result.isFirstPage) {
                            stopRefreshing()
                        }
                    }
                }
                launch {
                    planViewModel.loadMoreFailed.collect {
                        onLoadMoreFailed()
                    }
                }
                launch {
                    planViewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
                launch {
                    planViewModel.effects.collect { effect ->
                        when (effect) {
                            is PlanSelectionEffect.RefreshPlanStatus -> markPlanPurchased(effect.planId)
                            is PlanSelectionEffect.NavigateBuyPlanDialog -> {
                                // The dialog is shown on the child fragment manager, so it is tied
                                // to this fragment's lifecycle.
                                RedListPlanBuyDialog.newInstance(
                                    effect.planId,
                                    effect.info
                                ).show(childFragmentManager, "buy_plan_dialog")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        // The paging base supplies the page number and size, and the reply comes back through
        // listResult.
        planViewModel.loadPage(pageIndex, pageSize)
    }

    override fun disableAdapterAnimation(): Boolean = true

    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        val adapter = RedListPlanCommonRvAdapter()

        // For a guest, a tap only opens the login route. A logged-in user who taps their own plan,
        // where userId as a string equals momentUserId, gets the order detail page with planId
        // defaulting to 0. Any other plan opens the public plan detail.
        adapter.setOnItemClickListener { adapter, _, position ->
            if (!checkLogin(false)) {
                navigate("/login/login")
                return@setOnItemClickListener
            }
            // The cast assumes every adapter row is a RedListPlanCommonModel.
            val plan = adapter.getItem(position) as RedListPlanCommonModel
            val viewModel = planViewModel
            // The click is counted after the login check, so taps by guests are not counted.
            viewModel.countPlanClick(plan.id?.toString())
            if (plan.userId?.toString() == MomentRepository.getInstance().momentUserId) {
                buildPostcard("/moment/redList/myOrderDetail").withInt("planId", plan.id ?: 0)
                    .navigation()
            } else {
                buildPostcard("/red_list/planDetail").withString("id", "${plan.id}").navigation()
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (!checkLogin(false)) {
                navigate("/login/login")
                return@setOnItemChildClickListener
            }
            val plan = adapter.getItem(position) as RedListPlanCommonModel
            val viewModel = planViewModel
            viewModel.countPlanClick(plan.id?.toString())
            when (view.id) {
                R.id.item_avatar_iv -> {
                    buildPostcard("/moment/minePage").withString("userName", plan.userName)
                        .withString("userId", plan.userId?.toString())
                        .withBoolean("isShowPlanPage", true).navigation()
                }

                R.id.item_follow_orders_tv -> {
                    buildPostcard("/red_list/planDetail").withString("id", "${plan.id}")
                        .navigation()
                }

                // Unlocking is left to the view model, and its outcome comes back through effects
                // as RefreshPlanStatus or NavigateBuyPlanDialog.
                R.id.item_points_locked_tv -> {
                    val viewModel = planViewModel
                    viewModel.onUnlockPlan(plan.id?.toString())
                }
            }
        }
        // The typed adapter is cast to the Any-typed adapter that the paging base expects.
        @Suppress("UNCHECKED_CAST")
        return adapter as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewId(): Int = R.layout.layout_moment_empty

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlanSelectionBinding {
        return FragmentPlanSelectionBinding.inflate(inflater, container, false)
    }

    /**
     * 标记方案为已购买
     */
    fun markPlanPurchased(planId: String?) {
        // The plan is matched by comparing its id as a string. A null id becomes an empty string,
        // so a row with id 42 matches planId "42", but a null planId matches no row.
        val adapter = adapter as? RedListPlanCommonRvAdapter ?: return
        val targetItem = adapter.data.find { it.id?.toString().orEmpty() == planId }
        if (targetItem != null) {
            // The row is updated in place and only that position is redrawn, without reloading the
            // page.
            targetItem.whetherBuyer = 1
            targetItem.numberBuyer = targetItem.numberBuyer + 1
            adapter.notifyItemChanged(adapter.data.indexOf(targetItem))
        }
    }

    override fun onResume() {
        super.onResume()
        // The item animator is cleared on every resume, so row updates such as markPlanPurchased
        // redraw without change animations.
        binding?.commonPagingRv?.itemAnimator = null
    }

    override fun onReshow() {
        super.onReshow()
        // The list refreshes on reshow only when the view model's consumeRefreshOnVisible returns
        // true.
        if (planViewModel.consumeRefreshOnVisible()) {
            onRefresh()
        }
    }
}
