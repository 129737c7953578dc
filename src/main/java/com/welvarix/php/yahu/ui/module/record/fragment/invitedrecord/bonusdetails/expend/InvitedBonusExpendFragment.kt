/*
 * Shows a paged list of invited-bonus expend records, driven by a Hilt view model. The recycler
 * setup asks the view model for its first load, and while the view is started the fragment
 * collects three flows: list states, load-more failures and refresh completion. A non-append list
 * state builds a new adapter, and an append state adds rows to the current adapter and updates its
 * load-more footer. Scrolling to the end and swipe refresh call back into the view model, and
 * their results return through the same collectors.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend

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
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.adapter.InvitedBonusExpendRvAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.widget.CustomLoadMoreView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.CommonRecyclerviewLayoutBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 邀请返利明细 -> [InvitedBonusExpendFragment]
 */
@AndroidEntryPoint
class InvitedBonusExpendFragment : Hilt_InvitedBonusExpendFragment<CommonRecyclerviewLayoutBinding>(),
    OnLoadMoreListener {
    private val viewModel by viewModels<InvitedBonusExpendViewModel>()

    /**
     * Replaced on every non-append state. Append states add to whichever adapter is current and do
     * nothing while it is null.
     */
    private var expendAdapter: InvitedBonusExpendRvAdapter? = null
    /**
     * Inflated once and then reused by each new adapter that shows the empty case.
     */
    private var emptyView: View? = null

    // The last list state handed to the adapter. StateFlow replays it on every restart.
    private var appliedListState: InvitedBonusExpendListUiState? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommonRecyclerviewLayoutBinding {
        return CommonRecyclerviewLayoutBinding.inflate(inflater, container, false)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        val ui = binding ?: return
        ui.recyclerView.layoutManager = LinearLayoutManager(activity)
        ui.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(activity)
                .color(0x1A979797)
                .sizeResId(R.dimen.dp_half)
                .marginResId(R.dimen.dp_10, R.dimen.dp_10)
                .build()
        )
        // Runs each time the adapter setup runs, so a recreated view calls it again. Whether that
        // fetches again is up to the view model.
        viewModel.ensureInitialLoad()
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // The inner collectors are cancelled when the view stops and restarted when it starts
            // again. The state collector then receives the current state again, which
            // applyListState recognises.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listUiState.collect { state ->
                        if (state == null) return@collect
                        applyListState(state)
                    }
                }
                launch {
                    viewModel.loadMoreFailed.collect {
                        expendAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
                launch {
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    private fun applyListState(state: InvitedBonusExpendListUiState) {
        val ui = binding ?: return
        // This is an identity check. A replayed state leaves the adapter as it is, so rows added
        // by earlier appends are kept instead of being rebuilt from this state's items alone.
        if (state === appliedListState && expendAdapter != null) {
            // A replayed state is already in the adapter; only a new view needs it attached again.
            if (ui.recyclerView.adapter !== expendAdapter) ui.recyclerView.adapter = expendAdapter
            return
        }
        appliedListState = state
        if (!state.isAppend) {
            val rvAdapter = InvitedBonusExpendRvAdapter(state.items)
            expendAdapter = rvAdapter
            // An empty result takes priority. With items and more pages, the load-more listener
            // and footer are set up, and with items but no more pages the footer is ended at once.
            // When there are no items and showEmpty is false, nothing is set up.
            when {
                state.showEmpty -> {
                    showEmptyView(rvAdapter)
                }

                state.items.isNotEmpty() -> {
                    if (state.hasMoreData) {
                        rvAdapter.adapterAnimation = AlphaInAnimation()
                        rvAdapter.loadMoreModule.setOnLoadMoreListener(this)
                        rvAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
                    } else {
                        rvAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
            }
            ui.recyclerView.adapter = rvAdapter
        } else {
            // For example, 5 new items with hasMoreData true are added and the footer goes back to
            // idle. 0 items with hasMoreData true ends loading, and any append with hasMoreData
            // false ends it after adding.
            if (state.items.isNotEmpty()) {
                expendAdapter?.addData(state.items)
                expendAdapter?.loadMoreModule?.loadMoreComplete()
            }
            if (!state.hasMoreData) {
                expendAdapter?.loadMoreModule?.loadMoreEnd()
            } else if (state.items.isEmpty()) {
                expendAdapter?.loadMoreModule?.loadMoreEnd()
            }
        }
    }

    override fun onLoadMore() {
        viewModel.loadMoreData()
    }

    override fun onRefresh() {
        viewModel.onSwipeRefresh()
    }

    private fun showEmptyView(rvAdapter: InvitedBonusExpendRvAdapter) {
        val ui = binding ?: return
        if (emptyView == null) {
            val inflater: LayoutInflater = LayoutInflater.from(activity)
            emptyView = inflater.inflate(
                R.layout.empty_view,
                ui.recyclerView.parent as ViewGroup,
                false
            )
            emptyView?.let {
                it.findViewById<TextView>(R.id.tv)?.setText(R.string.no_data)
                it.findViewById<Button>(R.id.bt)?.visibility = View.INVISIBLE
            }
        }
        (emptyView?.parent as? ViewGroup)?.removeAllViews()
        // The non-null assertion holds because the view was inflated above when it was missing.
        rvAdapter.setEmptyView(emptyView!!)
    }

    companion object {
        fun newInstance(): InvitedBonusExpendFragment {
            val fragment = InvitedBonusExpendFragment()
            return fragment
        }
    }
}
