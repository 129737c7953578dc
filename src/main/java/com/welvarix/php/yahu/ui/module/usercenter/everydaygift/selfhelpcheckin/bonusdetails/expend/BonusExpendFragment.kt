/*
 * Shows a paged list of bonus expenditure entries in a RecyclerView, driven by states from a view
 * model. initAdapter sets up the layout and divider and requests the first load, then
 * initLazyViews collects the list state and load-more failure flows while the view is started. A
 * non-append state builds a fresh adapter with either an empty view or load-more handling, and an
 * append state adds items to the current adapter. onLoadMore asks the view model for the next
 * page, and lastAppendState stops an append state from being added twice when collection restarts.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend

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
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.adapter.BonusIncomeRvAdapter
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.widget.CustomLoadMoreView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentBonusIncomeBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * @des 奖励明细支出页
 */
@AndroidEntryPoint
class BonusExpendFragment : Hilt_BonusExpendFragment<FragmentBonusIncomeBinding>(), OnLoadMoreListener {

    companion object {
        fun newInstance(): BonusExpendFragment = BonusExpendFragment()
    }

    private val viewModel: BonusExpendViewModel by viewModels()

    /**
     * Replaced by each non-append state; append states add to whatever adapter is held here, and
     * while it is null those calls do nothing.
     */
    private var bonusAdapter: BonusIncomeRvAdapter? = null
    /**
     * Inflated once and reused for every adapter that needs an empty view.
     */
    private var emptyView: View? = null
    /**
     * Compared by identity (===), so only the very same instance is skipped and an equal new
     * instance is still applied.
     */
    private var lastAppendState: BonusExpendListUiState? = null

    override fun shouldBindButterKnife(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBonusIncomeBinding =
        FragmentBonusIncomeBinding.inflate(inflater, container, false)

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        val b = binding ?: return
        b.bonusDetailsRv.layoutManager = LinearLayoutManager(activity)
        b.bonusDetailsRv.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .color(0x1A979797.toInt())
                .sizeResId(R.dimen.dp_half)
                .marginResId(R.dimen.dp_10, R.dimen.dp_10)
                .build()
        )
        // Requested only after the layout manager and divider are set, so a state that arrives
        // finds a configured list.
        viewModel.ensureInitialLoad()
    }

    override fun initLazyViews() {
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled below STARTED and restart on return, so the latest
            // list state is applied again unless it is an append state already applied.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Null states are skipped, so nothing is drawn until the view model publishes
                    // a list.
                    viewModel.listUiState.collect { state ->
                        state ?: return@collect
                        updateListState(state)
                    }
                }
                launch {
                    viewModel.loadMoreFailed.collect {
                        // Puts the current adapter's footer into its failed state and does nothing
                        // if no adapter exists yet.
                        bonusAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            }
        }
    }

    private fun updateListState(state: BonusExpendListUiState) {
        val b = binding ?: return
        // A RecyclerView with no adapter gets the kept adapter back before the duplicate check, so
        // a re-delivered append state still restores the list.
        if (state.isAppend && b.bonusDetailsRv.adapter == null) {
            b.bonusDetailsRv.adapter = bonusAdapter
        }
        if (state.isAppend && state === lastAppendState) return
        if (!state.isAppend) {
            // For example, 20 items with hasMoreData set get the listener and custom footer,
            // hasMoreData unset ends load-more, and showEmpty gets the empty view.
            val a = BonusIncomeRvAdapter(state.items, false)
            bonusAdapter = a
            if (state.showEmpty) {
                showEmptyView(a)
            } else if (state.items.isNotEmpty()) {
                if (state.hasMoreData) {
                    a.adapterAnimation = AlphaInAnimation()
                    a.loadMoreModule.setOnLoadMoreListener(this)
                    a.loadMoreModule.loadMoreView = CustomLoadMoreView()
                } else {
                    a.loadMoreModule.loadMoreEnd()
                }
            }
            b.bonusDetailsRv.adapter = a
        } else {
            // Recorded before the items are added, so the same instance delivered again returns at
            // the identity check above.
            lastAppendState = state
            if (state.items.isNotEmpty()) {
                bonusAdapter?.addData(state.items)
                bonusAdapter?.loadMoreModule?.loadMoreComplete()
            } else {
                bonusAdapter?.loadMoreModule?.loadMoreEnd()
            }
            // An append with 10 items and hasMoreData unset runs addData and loadMoreComplete,
            // then ends load-more here.
            if (!state.hasMoreData) {
                bonusAdapter?.loadMoreModule?.loadMoreEnd()
            }
        }
    }

    private fun showEmptyView(rvAdapter: BonusIncomeRvAdapter) {
        val b = binding ?: return
        if (emptyView == null) {
            val inflater = LayoutInflater.from(activity)
            emptyView = inflater.inflate(
                R.layout.empty_view,
                b.bonusDetailsRv.parent as ViewGroup,
                false
            )
            emptyView?.findViewById<TextView?>(R.id.tv)?.setText(R.string.no_data)
            emptyView?.findViewById<Button>(R.id.bt)?.visibility = View.INVISIBLE
        }
        (emptyView?.parent as? ViewGroup)?.removeAllViews()
        rvAdapter.setEmptyView(emptyView!!)
    }

    override fun onLoadMore() {
        // Reached only when the first page had more data and registered this listener; the result
        // returns as an append state or a loadMoreFailed event.
        viewModel.loadMoreData()
    }
}
