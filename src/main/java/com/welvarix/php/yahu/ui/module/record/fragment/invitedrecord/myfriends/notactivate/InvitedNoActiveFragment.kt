/*
 * Shows a paged list of invited friends in a RecyclerView, driven by InvitedNoActiveViewModel.
 * initAdapter sets up the layout manager and divider and asks the view model for the first load.
 * initLazyViews then collects list states, load-more failures and refresh completion while the
 * view is started. A non-append state builds a new InvitedFriendRecordsRvAdapter, and an append
 * state adds rows to the current one. Load-more and swipe-refresh callbacks go back to the view
 * model, and friendAdapter with appliedListState outlive a rebuilt view, so the same state can be
 * reattached instead of applied twice.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate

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
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.widget.CustomLoadMoreView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.CommonRecyclerviewLayoutBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 我的好友-未激活
 */
@AndroidEntryPoint
class InvitedNoActiveFragment : Hilt_InvitedNoActiveFragment<CommonRecyclerviewLayoutBinding>(), OnLoadMoreListener{

    val viewModel: InvitedNoActiveViewModel by viewModels()

    /**
     * Stays null until the first non-append state arrives, so append states or failures before
     * that do nothing through the safe calls.
     */
    private var friendAdapter: InvitedFriendRecordsRvAdapter? = null

    // The list state last applied to friendAdapter, so a replayed state is not applied twice.
    private var appliedListState: InvitedNoActiveListUiState? = null

    companion object{
        fun createFragment(): InvitedNoActiveFragment{
            val fragment = InvitedNoActiveFragment()
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CommonRecyclerviewLayoutBinding {
        return CommonRecyclerviewLayoutBinding.inflate(inflater, parent, false)
    }

    /**
     * Inflated once and reused. Each later call detaches it from its previous parent before giving
     * it to the adapter, because a view can have only one parent.
     */
    private var emptyView: View? = null
    private fun showEmptyView(rvAdapter: InvitedFriendRecordsRvAdapter) {
        binding ?: return
        if (emptyView == null) {
            val inflater = LayoutInflater.from(activity)
            emptyView = inflater.inflate(
                R.layout.empty_view,
                binding!!.recyclerView.parent as ViewGroup,
                false
            )
            emptyView?.let {
                val tv = it.findViewById<TextView?>(R.id.tv)
                tv?.setText(R.string.no_data)
            }
            val bt = emptyView?.findViewById<Button?>(R.id.bt)
            bt?.visibility = View.INVISIBLE
        }
        val p = emptyView?.parent
        if (p is ViewGroup) {
            // This clears every child of that parent, not just the empty view.
            p.removeAllViews()
        }
        rvAdapter.setEmptyView(emptyView!!)
    }

    override fun initLazyViews() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view stops and relaunched on start, so the latest
            // list state may arrive again. applyListState recognises it by identity.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listUiState.collect { uiState ->
                        if(uiState == null) return@collect
                        applyListState(uiState)
                    }
                }
                launch {
                    viewModel.loadMoreFailed.collect {
                        friendAdapter?.loadMoreModule?.loadMoreFail()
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

    private fun applyListState(uiState: InvitedNoActiveListUiState) {
        val activityBinding = binding ?: return
        // A state already applied is only reattached to a rebuilt list, never added again.
        if (uiState === appliedListState) {
            if (activityBinding.recyclerView.adapter !== friendAdapter) {
                activityBinding.recyclerView.setAdapter(friendAdapter)
            }
            return
        }
        appliedListState = uiState
        // A non-append state replaces the list. With showEmpty, the empty view is shown and no
        // load-more listener is set. With items and hasMoreData, paging is enabled with the
        // fade-in animation. With items but no more data, the footer is ended straight away.
        if (!uiState.isAppend) {
            friendAdapter = InvitedFriendRecordsRvAdapter(uiState.items, false).also { rvAdapter ->
                if (uiState.showEmpty) {
                    showEmptyView(rvAdapter)
                } else if (uiState.items.isNotEmpty()) {
                    if (uiState.hasMoreData) {
                        rvAdapter.adapterAnimation = AlphaInAnimation()
                        rvAdapter.loadMoreModule.setOnLoadMoreListener(this)
                        rvAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
                    } else {
                        rvAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
            }
            activityBinding.recyclerView.setAdapter(friendAdapter)
            return
        }

        // An append state with 5 items and hasMoreData true adds them and completes the load, so
        // paging continues. An append state with no items ends paging even if hasMoreData is true,
        // as does any state with hasMoreData false.
        if (uiState.items.isNotEmpty()) {
            friendAdapter?.addData(uiState.items)
            friendAdapter?.loadMoreModule?.loadMoreComplete()
        }
        if (!uiState.hasMoreData) {
            friendAdapter?.loadMoreModule?.loadMoreEnd()
        } else if (uiState.items.isEmpty()) {
            friendAdapter?.loadMoreModule?.loadMoreEnd()
        }
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        val activityBinding = binding ?: return
        activityBinding.recyclerView.setLayoutManager(
            LinearLayoutManager(
                activity
            )
        )
        activityBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(activity)
                .color(0x1A979797)
                .sizeResId(R.dimen.dp_half)
                .marginResId(R.dimen.dp_10, R.dimen.dp_10)
                .build()
        )

        // Called once the RecyclerView is configured. The result comes back through listUiState,
        // collected in initLazyViews.
        viewModel.ensureInitialLoad()
    }

    /**
     * Triggered by the adapter's load-more module, which only has this listener when the first
     * page reported more data.
     */
    override fun onLoadMore() {
        viewModel.loadMoreData()
    }

    /**
     * The spinner is stopped only when refreshFinished emits, not here.
     */
    override fun onRefresh() {
        viewModel.onSwipeRefresh()
    }
}
