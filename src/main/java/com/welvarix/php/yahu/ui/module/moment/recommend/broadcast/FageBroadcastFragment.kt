/*
 * Shows a paged list of hot-spot items for the page id passed in through the router, with a header
 * view above the list. The base class asks for pages through loadPage, which forwards the page id
 * to FageBroadcastViewModel. The view model's flows send back page data, load-more failures,
 * refresh completion and single-item updates, and the fragment applies them to the adapter while
 * its view is at least started. Tapping an item opens one of three detail pages.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.ui.module.moment.adapter.MomentInformationAdapter
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentFageBroadcastBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/moment/fageBroadcast;Fragment")
class FageBroadcastFragment : Hilt_FageBroadcastFragment<FragmentMomentFageBroadcastBinding>() {

    private val viewModel by viewModels<FageBroadcastViewModel>()

    /**
     * The generated injector fills this from the "id" route argument, and it is sent unchanged
     * with every page request.
     */
    @Autowired(name = "id")
    @JvmField
    var pageId = -1

    override fun getTitleMode(): Int = 1

    override fun getCenterTitleRes(): Int = R.string.prize_information

    override fun getTitleType(): Int {
        return 1
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below that state, so the adapter is not updated while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.collect {
                        setPageData(it.isFirstPage, it.hasMoreData, it.items)
                        // Only a first-page result ends the refresh indicator; results for later
                        // pages do not touch it.
                        if (it.isFirstPage) {
                            stopRefreshing()
                        }
                    }
                }

                launch {
                    viewModel.getLoadMoreFailed().collect {
                        loadMoreFailed()
                    }
                }

                launch {
                    // This separate signal stops the indicator on its own, without depending on a
                    // listResult emission.
                    viewModel.getRefreshFinished().collect {
                        stopRefreshing()
                    }
                }

                launch {
                    // Each UpdateFageBroadcastItem replaces a single row in place instead of
                    // reloading the page.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is FageBroadcastEffect.UpdateFageBroadcastItem -> updateItem(effect.pos, effect.model)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null model is ignored, so the row at that position keeps its old data.
     */
    private fun updateItem(position: Int, hotSpotMultiItem: MomentHotSpotMultiItemModel?) {
        hotSpotMultiItem?.let {
            adapter?.setData(position, it)
        }
    }

    /**
     * The cast widens the adapter's item type to Any to match the base class; because it is
     * unchecked, the click handler casts each item back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        return MomentInformationAdapter(this).apply {
            // liveUrl is checked first, so an item that has both a liveUrl and a videoUrl goes to
            // /moment/liveDetail2.
            setOnItemClickListener { adapter, _, position ->
                val model = adapter.data[position] as MomentHotSpotMultiItemModel
                // Live items, video items and plain hot-spot items open different detail pages
                val path = if (!model.liveUrl.isNullOrEmpty()) {
                    "/moment/liveDetail2"
                } else if (!model.videoUrl.isNullOrEmpty()) {
                    "/moment/liveDetail"
                } else {
                    "/moment/todayHotSpotDetail"
                }
                // The clicked position and the model itself are passed to the detail page, along
                // with needRefreshData set to true.
                buildPostcard(path)
                    .withInt("pos", position)
                    .withBoolean("needRefreshData", true)
                    .withSerializable("detailInfo", model)
                    .navigation()
            }
        } as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewResId(): Int = R.layout.layout_moment_empty

    /**
     * pageIndex and pageSize come from the base class's paging, and pageId ties each request to
     * the routed id.
     */
    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadPage(pageId, pageIndex, pageSize)
    }

    /**
     * The header is attached after the base setup, because addHeaderView reads recyclerView and
     * adapter.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        addHeaderView()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMomentFageBroadcastBinding {
        return FragmentMomentFageBroadcastBinding.inflate(inflater, parent, false)
    }

    /**
     * The header is inflated against recyclerView with attachToRoot set to false, so the adapter
     * owns the view; if the adapter is not a MomentInformationAdapter, no header is set.
     */
    private fun addHeaderView() {
        val headerView =
            LayoutInflater.from(activity)
                .inflate(R.layout.moment_fage_broadcast_title_view, recyclerView, false)
        (adapter as? MomentInformationAdapter)?.setHeaderView(headerView)
    }

}
