/*
 * Shows a paged list of nodes in a RecyclerView, driven by flows from InstantDynamicViewModel. A
 * list state that is not an append builds a new adapter, while an append state adds rows to the
 * current one. Scrolling to the end calls back into the view model through onLoadMore. The view
 * model's load-more failure and refresh-finished signals then update the adapter footer and stop
 * the refresh indicator. The adapter and empty view are kept in fields so later states and signals
 * can reach them.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.welvarix.php.yahu.ui.module.home.instantdynamic.adapter.InstantDynamicAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.widget.CustomLoadMoreView
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentInstantDynamicBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/instant/dynamic;Fragment")
class InstantDynamicFragment : Hilt_InstantDynamicFragment<FragmentInstantDynamicBinding>(), OnLoadMoreListener {

    private val viewModelDelegate: InstantDynamicViewModel by viewModels()

    /**
     * Replaced on every non-append state. Append states and load-more failures act on whichever
     * instance is current and are ignored while it is null.
     */
    private var dynamicAdapter: InstantDynamicAdapter? = null
    /**
     * Inflated once and reused by each new adapter that needs an empty view.
     */
    private var emptyView: View? = null

    override fun getCenterTitleRes(): Int = R.string.home_jishidongtai

    override fun getTitleType(): Int = 1

    override fun onRefreshData() {
        viewModelDelegate.onSwipeRefresh()
    }

    override fun initViews() {
        collectUiEvents(viewModelDelegate)
        viewLifecycleOwner.lifecycleScope.launch {
            // Declared outside repeatOnLifecycle so it survives stop/start cycles: when collection
            // restarts and the flow hands back the same state object, it is skipped rather than
            // rebuilding the adapter.
            var lastAppliedResult: Any? = null
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModelDelegate.listUiState
                        .collect { state ->
                            if (state === lastAppliedResult) return@collect
                            lastAppliedResult = state
                            // A null state still overwrites lastAppliedResult, so the sequence A,
                            // null, A renders A twice.
                            state ?: return@collect
                            renderListState(state)
                        }
                }
                launch {
                    viewModelDelegate.loadMoreFailed
                        .collect {
                            val adapter = dynamicAdapter ?: return@collect
                            val recyclerView = binding?.rv ?: return@collect
                            // Deferred with post so the footer change runs as a later message on
                            // the view's queue, not inside the collector.
                            recyclerView.post { adapter.loadMoreModule.loadMoreFail() }
                        }
                }
                launch {
                    viewModelDelegate.refreshFinished
                        .collect { stopRefreshing() }
                }
            }
        }
    }
    override val pageName: String? = "notice"

    override fun onLoadMore() {
        viewModelDelegate.loadMoreData()
    }

    private fun showEmptyView(rvAdapter: InstantDynamicAdapter) {
        val dataBinding = binding ?: return
        if (emptyView == null) {
            emptyView = LayoutInflater.from(activity).inflate(
                R.layout.empty_view, dataBinding.rv.parent as ViewGroup, false
            )
            emptyView?.findViewById<TextView>(R.id.tv)?.setText(R.string.no_data)
            emptyView?.findViewById<Button>(R.id.bt)?.visibility = View.INVISIBLE
        }
        (emptyView?.parent as? ViewGroup)?.removeAllViews()
        // The assertion holds because the branch above inflates the view whenever the field is
        // null.
        rvAdapter.setEmptyView(emptyView!!)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentInstantDynamicBinding.inflate(inflater, parent, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val dataBinding = binding ?: return
        dataBinding.rv.layoutManager = LinearLayoutManager(activity)
        val divider = HorizontalDividerItemDecoration.Builder(activity)
            .color(-0x999371)
            .build()
        dataBinding.rv.addItemDecoration(divider)
        viewModelDelegate.ensureInitialLoad()
    }

    private fun renderListState(state: InstantDynamicListUiState) {
        val dataBinding = binding ?: return
        if (!state.isAppend) {
            val list = ArrayList<BaseNode>(state.items)
            dynamicAdapter = InstantDynamicAdapter(list)
            dynamicAdapter?.run {
                removeAllFooterView()
                // Order matters: showEmpty wins even if items exist. Empty items without showEmpty
                // get neither an empty view nor paging. For example, 10 items with hasMoreData
                // false reach loadMoreEnd and show the end footer.
                when {
                    state.showEmpty -> showEmptyView(this)
                    state.items.isEmpty() -> Unit
                    state.hasMoreData -> {
                        adapterAnimation = AlphaInAnimation()
                        loadMoreModule.setOnLoadMoreListener(this@InstantDynamicFragment)
                        loadMoreModule.loadMoreView = CustomLoadMoreView()
                    }
                    else -> loadMoreModule.loadMoreEnd()
                }
            }
            dataBinding.rv.adapter = dynamicAdapter
        } else {
            val adapter = dynamicAdapter ?: return
            // An empty append ends paging even when hasMoreData is true.
            if (state.items.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
                return
            }
            adapter.addData(ArrayList(state.items))
            adapter.loadMoreModule.loadMoreComplete()
            // For example, appending 5 items with hasMoreData false adds the rows, completes the
            // load, then marks the end.
            if (!state.hasMoreData) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }
}
