/*
 * Shows a paged list of today's hotspot items through the base class's paging and refresh hooks,
 * which this class fills in. Page requests go to the view model. Its list results, refresh and
 * load-more signals, and single-item updates come back through flows collected while the view is
 * at least started. Tapping an item opens a live or detail route based on its media URLs and
 * passes the item's position and data along.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.ui.module.moment.adapter.TodayHotSpotAdapter
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentTodayHotspotBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 今日热点
 */
@Route(path = "/moment/todayHotSpot;Fragment")
@AndroidEntryPoint
class TodayHotSpotFragment : Hilt_TodayHotSpotFragment<FragmentMomentTodayHotspotBinding>() {

    private val viewModel by viewModels<TodayHotSpotViewModel>()

    override fun getCenterTitleRes(): Int = R.string.today_hotspot

    override fun getTitleMode(): Int = 1

    override fun getTitleType(): Int = 1

    override fun observeViewModel() {
        collectUiEvents(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
            // restarts them when it returns, so results are not applied to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends until the flow
                // ends, so one coroutine would only ever collect the first flow.
                launch {
                    viewModel.listResult.collect { result ->
                        setPageData(result.isFirstPage, result.hasMoreData, result.items) 
                        // Only a first-page result ends the refresh indicator; later pages leave
                        // refresh state alone.
                        if (result.isFirstPage) stopRefreshing()
                    }
                }
                launch { viewModel.loadMoreFailed.collect { loadMoreFailed() } }
                launch { viewModel.refreshFinished.collect { stopRefreshing() } }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is TodayHotSpotEffect.UpdateHotspotItem -> updateHotspotItem(effect.pos, effect.model)
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter is typed for its own model, but the base class expects an adapter of Any, so the
     * cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        val todayHotSpotAdapter = TodayHotSpotAdapter(this)
        todayHotSpotAdapter.setOnItemClickListener(::onHotSpotItemClick)
        return todayHotSpotAdapter as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewResId(): Int {
        return R.layout.layout_moment_empty
    }


    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadPage(pageIndex, pageSize)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMomentTodayHotspotBinding {
        return FragmentMomentTodayHotspotBinding.inflate(inflater, parent, false)
    }

    private fun onHotSpotItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every entry in the adapter data is a MomentHotSpotMultiItemModel; any other type
        // throws ClassCastException.
        val item = adapter.data[position] as MomentHotSpotMultiItemModel
        // An item with an empty liveUrl but a videoUrl set still goes to the live route; only when
        // both are null or empty does it open the hotspot detail.
        val url = if (!item.liveUrl.isNullOrEmpty() || !item.videoUrl.isNullOrEmpty()) {
            "/moment/liveDetail"
        } else {
            "/moment/todayHotSpotDetail"
        }
        buildPostcard(url)
            .withInt("pos", position)
            .withBoolean("needRefreshData", true)
            .withSerializable("detailInfo", item)
            .navigation()
    }

    private fun updateHotspotItem(pos: Int, hotSpotMultiItem: MomentHotSpotMultiItemModel?) {
        // A null model is ignored; otherwise the entry at pos is replaced, but only if the adapter
        // is a TodayHotSpotAdapter.
        if (hotSpotMultiItem != null) {
            (adapter as? TodayHotSpotAdapter)?.setData(pos, hotSpotMultiItem)
        }
    }
}
