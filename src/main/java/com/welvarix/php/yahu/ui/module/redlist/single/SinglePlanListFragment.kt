/*
 * Shows one user's single plans in a paged list, with a stats header and a sport and period
 * filter. The fragment reads a PlanTransferModel from its arguments to get the user id and the
 * header figures. It asks SinglePlanListViewModel for pages through loadPage. While the view is at
 * least STARTED, it renders list results, load-more failures, refresh completion and one-off
 * effects. Item taps report a click, then open either the order-detail or the plan-detail screen,
 * depending on whether the listed user is the current moment user.
 */
package com.welvarix.php.yahu.ui.module.redlist.single

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvonor.runtime.utils.throttleClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.ui.module.redlist.adapter.SinglePlanRvAdapter
import com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentSinglePlanListBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class SinglePlanListFragment :
    Hilt_SinglePlanListFragment<FragmentMomentSinglePlanListBinding>() {

    companion object {
        /**
         * The model is stored under "model", and userId and initAdapter read it back by that same
         * key, so the keys must stay in step.
         */
        fun newInstance(model: PlanTransferModel): SinglePlanListFragment {
            return SinglePlanListFragment().apply {
                arguments = Bundle().apply { putSerializable("model", model) }
            }
        }
    }

    private val viewModel by viewModels<SinglePlanListViewModel>()
    /**
     * This is recomputed on every read, and it is null when the argument is missing or is not a
     * PlanTransferModel.
     */
    private val userId: String?
        get() = (arguments?.getSerializable("model") as? PlanTransferModel)?.userId

    /**
     * The adapter takes this value once, when createAdapter runs, so the list layout depends on
     * the result at that moment.
     */
    private val isSelfPlan: Boolean
        get() = userId == MomentRepository.instance.momentUserId

    // 当前过滤条件（本地持有，切换时更新，下拉刷新时使用）
    private var filterModel = SingleFilterIndexModel()

    override fun initPaging() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // 观察列表结果
        viewLifecycleOwner.lifecycleScope.launch {
            // This is held outside repeatOnLifecycle, so it survives stop and start; if the flow
            // re-emits the same instance after a restart, the identity check skips it and the page
            // is not loaded again.
            var lastAppliedResult: Any? = null
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.filterNotNull().collect { result ->
                        if (result === lastAppliedResult) return@collect
                        lastAppliedResult = result
                        // The count from the result replaces the totalRelease count that
                        // initAdapter wrote from the arguments.
                        binding?.tvPlanCount?.text = "方案  ${result.totalPlans}"
                        loadPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // Only a first-page result stops the refresh indicator here; results for
                        // later pages leave it alone.
                        if (result.isFirstPage) stopRefreshing()
                    }
                }
                launch {
                    viewModel.loadMoreFailed.collect { onLoadMoreFailed() }
                }
                launch {
                    viewModel.refreshFinished.collect { stopRefreshing() }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is SinglePlanListEffect.RefreshPlanById ->
                                markPlanPurchased(effect.planId)

                            is SinglePlanListEffect.NavigateBuyPlanDialog ->
                                RedListPlanBuyDialog.newInstance(effect.planId, effect.info)
                                    .show(childFragmentManager, "buy_plan_dialog")
                        }
                    }
                }
            }

        }
    }

    /**
     * The header is redrawn from filterModel before each request, so it always names the filter
     * the request uses.
     */
    override fun loadPage(pageIndex: Int, pageSize: Int) {
        updateHeader()
        viewModel.loadPage(userId, filterModel, pageIndex, pageSize)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> =
        SinglePlanRvAdapter(isSelfPlan).apply {
            // The click is counted before navigating; a null id is passed on as null.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as RedListPlanCommonModel
                viewModel.countPlanClick(item.id?.toString())
                if (isSelfPlan) {
                    navigateToMyOrderDetail(item)
                } else {
                    navigateToPlanDetail(item)
                }
            }

            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as RedListPlanCommonModel
                viewModel.countPlanClick(item.id?.toString())
                when (view.id) {
                    // Tapping the locked label hands unlocking to the view model, which may answer
                    // with a NavigateBuyPlanDialog or RefreshPlanById effect.
                    R.id.item_points_locked_tv -> viewModel.onUnlockPlan(item.id?.toString())
                    R.id.item_follow_orders_tv -> navigateToPlanDetail(item)
                }
            }
        } as BaseQuickAdapter<Any, *>

    override fun getEmptyViewId(): Int = R.layout.layout_moment_empty

    private fun navigateToMyOrderDetail(item: RedListPlanCommonModel) {
        // A missing id is sent as 0.
        buildPostcard("/moment/redList/myOrderDetail")
            .withInt("planId", item.id ?: 0)
            .navigation()
    }

    private fun navigateToPlanDetail(item: RedListPlanCommonModel) {
        // Unlike the order-detail route, this one sends the id as a string.
        buildPostcard("/red_list/planDetail")
            .withString("id", item.id.toString())
            .withBoolean("isFromMasterInfoPage", true)
            .navigation()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMomentSinglePlanListBinding =
        FragmentMomentSinglePlanListBinding.inflate(inflater, container, false)

    /**
     * Finds the row by comparing ids as strings, with a null id compared as "". For example, id
     * "42" marks the item with id 42 as bought and raises its numberBuyer from 3 to 4, then
     * redraws only that row. A null id or one not in the list changes nothing.
     */
    private fun markPlanPurchased(id: String?) {
        val adapter = this.adapter as? SinglePlanRvAdapter ?: return
        val item = adapter.data.firstOrNull { (it.id?.toString() ?: "") == id } ?: return
        item.whetherBuyer = 1
        item.numberBuyer++
        adapter.notifyItemChanged(adapter.data.indexOf(item))
    }

    private fun updateHeader() {
        binding?.tvTypeTimeFilter?.text =
            "${filterModel.sportType.value}   ${filterModel.periodType.value}"
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        // The header figures come from the arguments until the first list result updates the plan
        // count.
        val model = arguments?.getSerializable("model") as? PlanTransferModel
        if (model != null) {
            binding?.run {
                tvPlanCount.text = "方案  ${model.totalRelease}"
                tvRedListRate.text = "${model.redOrderRate}%"
                tvRedProfitRate.text = "${model.rofitRate}%"
                tvRedMaxStream.text = "${model.maxStreamRed}"
            }
        }
        updateHeader()
        // The click is throttled, so quick repeated taps cannot open several filter dialogs.
        binding?.tvTypeTimeFilter?.throttleClick {
            // The dialog opens on the current filter, and confirming replaces the whole model.
            val dialog = SinglePlanFilterDialog.newInstance(filterModel)
            dialog.setConfirmListener {
                // The new filter is stored before the refresh, because loadPage reads filterModel
                // when it builds the request.
                filterModel = it
                updateHeader()
                onRefresh()
            }
            dialog.show(childFragmentManager, "single_filter_dialog")
        }

    }
}
