/*
 * Shows the successful invites as a RecyclerView list, driven by list states from
 * InvitedSuccessViewModel and by a filter shared through the parent fragment's
 * MyFriendRecordsViewModel. initAdapter sets up the layout and divider and requests the first
 * load. initLazyViews then collects, while the view is at least STARTED, list states, load-more
 * failures, refresh completion, the parent's filter and the filter type. A non-append state builds
 * a fresh adapter, and an append state adds rows to the current one. Load-more and swipe-refresh
 * callbacks go straight back to the view model.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess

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
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.adapter.InvitedFriendRecordsRvAdapter
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.MyFriendRecordsViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.widget.CustomLoadMoreView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.CommonRecyclerviewLayoutBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InvitedSuccessFragment :
    Hilt_InvitedSuccessFragment<CommonRecyclerviewLayoutBinding>(), OnLoadMoreListener {

    private val invitedViewModel: InvitedSuccessViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this fragment shares that fragment's instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val friendViewModel: MyFriendRecordsViewModel by viewModels({ requireParentFragment() })

    /**
     * Replaced on every non-append state. Until the first state arrives it is null, so the safe
     * calls below do nothing.
     */
    private var recordsAdapter: InvitedFriendRecordsRvAdapter? = null
    /**
     * Inflated once and reused by each new adapter.
     */
    private var emptyView: View? = null

    // The last list state handed to the adapter. StateFlow replays it on every restart.
    private var appliedListState: InvitedSuccessListUiState? = null

    companion object {
        fun newInstance(): InvitedSuccessFragment {
            return InvitedSuccessFragment()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommonRecyclerviewLayoutBinding {
        return CommonRecyclerviewLayoutBinding.inflate(inflater, container, false)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        val bind = binding ?: return
        bind.recyclerView.layoutManager = LinearLayoutManager(activity)
        bind.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(activity)
                .color(0x1A979797)
                .sizeResId(R.dimen.dp_half)
                .marginResId(R.dimen.dp_10, R.dimen.dp_10)
                .build()
        )
        // Only requests the first page; its rows reach the screen later through listUiState, once
        // initLazyViews starts collecting.
        invitedViewModel.ensureInitialLoad()
    }

    override fun initLazyViews() {
        collectUiEvents(invitedViewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled at STOP and relaunched at START, so the StateFlow hands
            // back its latest state each time; renderState skips that replay.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    invitedViewModel.listUiState.collect { state ->
                        state ?: return@collect
                        renderState(state)
                    }
                }
                launch {
                    invitedViewModel.loadMoreFailed.collect {
                        recordsAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
                launch {
                    invitedViewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
                launch {
                    // Copies the parent's filter into this fragment's view model, which then emits
                    // on filterType.
                    friendViewModel.friendRecordFilter.collect {
                        invitedViewModel.onFriendRecordFilter(it)
                    }
                }
                launch {
                    // Filters the adapter's current rows, not a fresh load; before the first state
                    // the adapter is null and nothing is set.
                    invitedViewModel.filterType.collect { type ->
                        recordsAdapter?.setList(
                            invitedViewModel.filterListWithType(type, recordsAdapter?.data)
                        )
                    }
                }
            }
        }
    }

    private fun renderState(state: InvitedSuccessListUiState) {
        val b = binding ?: return
        // Compares by identity, so an equal but newly built state is still applied.
        if (state === appliedListState && recordsAdapter != null) {
            // A replayed state is already in the adapter; only a new view needs it attached again.
            if (b.recyclerView.adapter !== recordsAdapter) b.recyclerView.adapter = recordsAdapter
            return
        }
        appliedListState = state
        // A non-append state starts a new adapter. For example, no items with showEmpty false
        // gives an empty list with no load-more listener.
        if (!state.isAppend) {
            val adapter = InvitedFriendRecordsRvAdapter(state.items, true)
            recordsAdapter = adapter
            if (state.showEmpty) {
                showEmptyView(adapter)
            } else if (state.items.isNotEmpty()) {
                // Only when more pages exist is the listener attached, so onLoadMore can fire;
                // otherwise the list is marked as ended.
                if (state.hasMoreData) {
                    adapter.adapterAnimation = AlphaInAnimation()
                    adapter.loadMoreModule.setOnLoadMoreListener(this)
                    adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            b.recyclerView.adapter = adapter
        } else {
            // An append with 5 items and hasMoreData false adds the 5, completes, then ends. With
            // 0 items and hasMoreData true it also ends, so an empty page stops further requests.
            if (state.items.isNotEmpty()) {
                recordsAdapter?.addData(state.items)
                recordsAdapter?.loadMoreModule?.loadMoreComplete()
            }
            if (!state.hasMoreData) {
                recordsAdapter?.loadMoreModule?.loadMoreEnd()
            } else if (state.items.isEmpty()) {
                recordsAdapter?.loadMoreModule?.loadMoreEnd()
            }
        }
    }

    fun showEmptyView(rvAdapter: InvitedFriendRecordsRvAdapter) {
        val bind = binding ?: return
        if (emptyView == null) {
            val inflater = LayoutInflater.from(activity)
            val parent = bind.recyclerView.parent as ViewGroup
            emptyView = inflater.inflate(R.layout.empty_view, parent, false).apply {
                findViewById<TextView>(R.id.tv)?.setText(R.string.no_data)
                findViewById<Button>(R.id.bt)?.visibility = View.INVISIBLE
            }
        }
        val v = emptyView!!
        (v.parent as? ViewGroup)?.removeAllViews()
        rvAdapter.setEmptyView(v)
    }

    /**
     * Called by the adapter's load-more module only after renderState attached this listener.
     */
    override fun onLoadMore() {
        invitedViewModel.loadMoreData()
    }

    /**
     * The spinner is stopped later, when refreshFinished emits.
     */
    override fun onRefresh() {
        invitedViewModel.onSwipeRefresh()
    }
}
