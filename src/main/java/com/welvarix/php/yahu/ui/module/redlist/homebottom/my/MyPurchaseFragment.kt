/*
 * Shows a paged list of red-list plans tied to purchases, routes item clicks to plan or user
 * pages, and feeds paging results from MyPurchaseViewModel into the inherited paging base. Page
 * requests go from loadPage to the view model. Its listResult, loadMoreFailed and refreshFinished
 * flows are collected while the view is started. Each one is pushed back through loadPageData,
 * onLoadMoreFailed or stopRefreshing. Match type changes from the activity-scoped
 * RedListMainViewModel are forwarded to the fragment's own view model, so both stay in step.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.my

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.ui.module.redlist.RedListMainViewModel
import com.welvarix.php.yahu.ui.module.redlist.adapter.MyPurchaseAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMyPurchaseBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyPurchaseFragment : Hilt_MyPurchaseFragment<FragmentMyPurchaseBinding>() {

    companion object {
        fun newInstance(
        ): MyPurchaseFragment = MyPurchaseFragment()
    }

    private val purchaseViewModel: MyPurchaseViewModel by viewModels()
    /**
     * Scoped to the activity, so its matchType is shared with any other fragment in the same
     * activity.
     */
    private val redListMainViewModel: RedListMainViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyPurchaseBinding {
        return FragmentMyPurchaseBinding.inflate(inflater, container, false)
    }

    override fun disableAdapterAnimation(): Boolean = true

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *>  {
        // The cast is unchecked, so each listener casts items back to RedListPlanCommonModel when
        // reading them.
        val adapter: BaseQuickAdapter<Any, *> = MyPurchaseAdapter() as BaseQuickAdapter<Any, *>

        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as RedListPlanCommonModel
            // The click is counted before navigating. A null id is passed as null here.
            purchaseViewModel.countPlanClick(item.id?.toString())
            buildPostcard("/red_list/planDetail")
                .withString("id", item.id.toString())
                .navigation()
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RedListPlanCommonModel
            purchaseViewModel.countPlanClick(item.id?.toString())
            // A child id not listed below is still counted but navigates nowhere. The follow
            // button and the background both open plan detail, the same as a row click.
            when(view.id) {
                R.id.item_avatar_iv -> {
                    buildPostcard("/moment/minePage")
                        .withString("userName", item.userName)
                        .withString("userId", item.userId?.toString())
                        .withBoolean("isShowPlanPage", true)
                        .navigation()
                }
                R.id.item_follow_orders_tv -> {
                    buildPostcard("/red_list/planDetail")
                        .withString("id", item.id.toString())
                        .navigation()
                }
                R.id.item_bg_v -> {
                    buildPostcard("/red_list/planDetail")
                        .withString("id", item.id.toString())
                        .navigation()
                }
            }
        }

        return adapter
    }

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        purchaseViewModel.loadPage(pageIndex, pageSize)
    }

    override fun initPaging() {
        collectUiEvents(viewModel = purchaseViewModel)

        observeLoading(purchaseViewModel)
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        redListMainViewModel.matchType.observe(viewLifecycleOwner) { type ->
            purchaseViewModel.onMatchTypeChanged(type)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Declared outside repeatOnLifecycle so it survives stop and start. If listResult
            // hands its latest value to a new collector, the identity check below skips
            // re-applying that same instance.
            var lastAppliedResult: Any? = null
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    purchaseViewModel.listResult.filterNotNull().collect { result ->
                        if (result === lastAppliedResult) return@collect
                        lastAppliedResult = result
                        if (result.resetNextPage) {
                            // Puts the inherited page counter back to 1 so the next loadPage call
                            // asks for the first page again.
                            pageIndex = 1
                        }
                        loadPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // Only first-page results end the refresh indicator. Load-more pages leave
                        // it alone.
                        if (result.isFirstPage) {
                            stopRefreshing()
                        }
                    }
                }
                launch {
                    purchaseViewModel.loadMoreFailed.collect {
                        onLoadMoreFailed()
                    }
                }
                launch {
                    // Ends the refresh indicator apart from listResult, so a refresh can finish
                    // even when no new list result arrives.
                    purchaseViewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    override fun getEmptyViewId(): Int = R.layout.layout_moment_empty

    override fun onReshow() {
        super.onReshow()
        // A refresh on reshow happens only when consumeRefreshOnVisible returns true. Otherwise
        // the current list is kept as is.
        if (purchaseViewModel.consumeRefreshOnVisible()) {
            onRefresh()
        }
    }
}
