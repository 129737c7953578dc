/*
 * Shows a paged list of friend bonus income records, fed by its own view model's flows and by
 * bonus-type switches from a view model shared with the parent fragment. initAdapter sets up the
 * RecyclerView and asks for the first load, while initLazyViews collects list state, load-more
 * failures, refresh completion and type switches whenever the view is at least STARTED.
 * renderState either appends a page to the existing adapter or replaces all rows, creating the
 * adapter once and keeping it across view recreations. Swipe-refresh and load-more callbacks are
 * forwarded to the view model, whose answers come back through those flows.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income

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
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusIncomeRecordResponse
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.adapter.InvitedBonusIncomeRvAdapter
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.InvitedBonusDetailViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.widget.CustomLoadMoreView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.CommonRecyclerviewLayoutBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InvitedBonusIncomeFragment : Hilt_InvitedBonusIncomeFragment<CommonRecyclerviewLayoutBinding>(),
    OnLoadMoreListener {

    companion object {
        fun newInstance(): InvitedBonusIncomeFragment {
            return InvitedBonusIncomeFragment()
        }
    }

    /**
     * Scoped to the parent fragment, so this page sees the parent's bonusTypeSwitch flow;
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    private val detailViewModel by viewModels<InvitedBonusDetailViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private val incomeViewModel: InvitedBonusIncomeViewModel by viewModels()

    /**
     * Kept on the fragment rather than the view, so after the view is recreated the same adapter
     * and its rows are reattached instead of rebuilt.
     */
    private var incomeAdapter: InvitedBonusIncomeRvAdapter? = null

    // The last list state handed to the adapter. StateFlow replays it on every restart.
    private var appliedListState: InvitedBonusIncomeListUiState? = null

    /**
     * Inflated once and reused for every empty state.
     */
    private var emptyView: View? = null

    override fun initLazyViews() {
        collectUiEvents(incomeViewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // The four collectors are cancelled when the view stops and relaunched on start, so
            // listUiState hands its current value to renderState again each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    incomeViewModel.listUiState.collect { state ->
                        state ?: return@collect
                        renderState(state)
                    }
                }
                launch {
                    incomeViewModel.loadMoreFailed.collect {
                        incomeAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
                launch {
                    incomeViewModel.refreshFinished.collect { stopRefreshing() }
                }
                launch {
                    detailViewModel.bonusTypeSwitch.collect { bonusType ->
                        incomeViewModel.onBonusTypeSwitch(bonusType)
                    }
                }
            }
        }
    }

    private fun renderState(state: InvitedBonusIncomeListUiState) {
        val binding = binding ?: return
        // Compared by identity: after a view recreation the same state object arrives again, and
        // adding its items a second time would duplicate rows, so only the adapter is reattached.
        if (state === appliedListState && incomeAdapter != null) {
            // A replayed state is already in the adapter; only a new view needs it attached again.
            if (binding.recyclerView.adapter !== incomeAdapter) binding.recyclerView.adapter = incomeAdapter
            return
        }
        appliedListState = state
        // Append states add one page to the rows already shown; an empty page or hasMoreData false
        // ends load-more.
        if (state.isAppend) {
            if (state.items.isNotEmpty()) {
                incomeAdapter?.addData(state.items)
                incomeAdapter?.loadMoreModule?.loadMoreComplete()
            }
            when {
                // For example, a final page of 10 items is added, marked complete, and then
                // load-more is ended.
                !state.hasMoreData -> incomeAdapter?.loadMoreModule?.loadMoreEnd()
                state.items.isEmpty() -> incomeAdapter?.loadMoreModule?.loadMoreEnd()
            }
        } else {
            // The click handler serialises the clicked row with Gson and opens the bonus detail
            // route with it as the "json" extra.
            val rvAdapter = incomeAdapter ?: InvitedBonusIncomeRvAdapter(state.items).also { created ->
                created.setOnItemClickListener { adapter, _, position ->
                    val item = adapter.data[position] as? FriendBonusIncomeRecordResponse.PageContentsBean
                        ?: return@setOnItemClickListener
                    val json = Gson().toJson(item)
                    buildPostcard("/invite/friend/bonusDetail")
                        .withString("json", json)
                        .navigation()
                }
                incomeAdapter = created
            }

            // The load-more listener and custom footer are attached only when more pages exist;
            // otherwise load-more is ended before the rows are set.
            if (state.showEmpty) {
                showEmptyView(rvAdapter)
            } else if (state.items.isNotEmpty()) {
                if (state.hasMoreData) {
                    rvAdapter.adapterAnimation = AlphaInAnimation()
                    rvAdapter.loadMoreModule.setOnLoadMoreListener(this)
                    rvAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
                } else {
                    rvAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            // setList replaces every row, so a refresh or type switch drops pages appended
            // earlier.
            rvAdapter.setList(state.items)
            binding.recyclerView.adapter = rvAdapter
        }
    }

    private fun showEmptyView(rvAdapter: InvitedBonusIncomeRvAdapter) {
        val binding = binding ?: return
        if (emptyView == null) {
            val inflater = LayoutInflater.from(activity)
            val parent = binding.recyclerView.parent as ViewGroup
            emptyView = inflater.inflate(R.layout.empty_view, parent, false)
            // Shows the no-data text; the button keeps its space but is hidden.
            emptyView?.findViewById<TextView>(R.id.tv)?.setText(R.string.no_data)
            emptyView?.findViewById<Button>(R.id.bt)?.visibility = View.INVISIBLE
        }
        // A view can have only one parent, so it is taken out of its current container before the
        // adapter adds it again.
        val parent = emptyView?.parent
        if (parent is ViewGroup) {
            parent.removeAllViews()
        }
        rvAdapter.setEmptyView(emptyView!!)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommonRecyclerviewLayoutBinding {
        return CommonRecyclerviewLayoutBinding.inflate(inflater, container, false)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(activity)
                .color(0x1A979797)
                .sizeResId(R.dimen.dp_half)
                .marginResId(R.dimen.dp_10, R.dimen.dp_10)
                .build()
        )
        // Runs after the layout manager is set; the loaded page arrives later through listUiState.
        incomeViewModel.ensureInitialLoad()
    }

    override fun onRefresh() {
        // Completion comes back through refreshFinished, which stops the refresh indicator.
        incomeViewModel.onSwipeRefresh()
    }

    override fun onLoadMore() {
        // The result arrives as an append state or through loadMoreFailed.
        incomeViewModel.loadMoreData()
    }
}
