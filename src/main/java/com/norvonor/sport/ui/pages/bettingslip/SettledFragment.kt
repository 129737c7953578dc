/*
 * Shows the settled tab of the betting slip as a paged list and leaves loading to
 * BettingSlipViewModel. The page's refresh and load-more handlers call fetchBettingSlip with the
 * settled request, and results are fed back through the public updateRecords, setUiModel,
 * setLoadState and showError methods. Each period change is first passed to the parent
 * BettingSlipFragment's helper and then triggers a reload. binding and adapter exist only after
 * onCreateView and onViewCreated, so those must run before the result methods that use binding
 * directly.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentSettledBinding
import com.norvonor.sport.databinding.ItemBettingSlipComboContentBinding
import com.norvonor.sport.databinding.ItemBettingSlipContentBinding
import com.norvonor.sport.databinding.ItemSettledTitleBinding
import com.norvonor.sport.ui.pages.bettingslip.decoration.BettingSlipComboDecoration
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.toast

/**
 * The settled tab of the betting slip: settled bets of the chosen period (today, yesterday, 7 or
 * 30 days), page by page, with the period's stake and win/loss summary.
 */
class SettledFragment : BaseFragment() {
    lateinit var binding: FragmentSettledBinding
    lateinit var adapter: BindingAdapter

    /**
     * Kept in step with the adapter's models: a first page replaces it and a load-more page is
     * appended, so isRecordListEmpty can answer without the adapter.
     */
    private val records = mutableListOf<BettingSlipUiModel.Record>()

    // Prefer the parent fragment's view model and fall back to the activity's, like the unsettled tab.
    private val viewModelLazy = lazy {
        try {
            viewModels<BettingSlipViewModel>(ownerProducer = { requireParentFragment() }).value
        } catch (exception: Exception) {
            viewModels<BettingSlipViewModel>(ownerProducer = { requireActivity() }).value
        }
    }
    val viewModel: BettingSlipViewModel
        get() = viewModelLazy.value

    /**
     * Null when this fragment is not hosted by a BettingSlipFragment, and then every uiHelper call
     * here is skipped.
     */
    private val uiHelper: BettingSlipUiHelper?
        get() = (parentFragment as? BettingSlipFragment)?.uiHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettledBinding.inflate(inflater, container, false)
        // Reading viewModel here resolves the lazy owner lookup, so the parent fragment or
        // activity must already be attached.
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh and load-more send the same settled request and differ only in the last flag,
        // false here and true for load-more.
        binding.page.onRefresh {
            viewModel.fetchBettingSlip(viewModel.settledRequest, true, false)
        }
        binding.page.onLoadMore {
            viewModel.fetchBettingSlip(viewModel.settledRequest, true, true)
        }
        // List order gives the period index: profitText is 0, resultText 1, tv7days 2 and tv30days
        // 3, matching refreshSlip's numbering.
        listOf(binding.profitText, binding.resultText, binding.tv7days, binding.tv30days)
            .forEachIndexed { position, view -> view.setOnClickListener { refreshSlip(position) } }
        initList()
        // Period 0 is selected before loading starts. With refresh = true, showLoading also runs
        // the onRefresh handler above, so the first fetch starts here.
        uiHelper?.selectPosition(0)
        binding.page.showLoading(refresh = true)
    }

    private fun initList() {
        // Without an item animator, replacing or appending whole pages does not animate row
        // changes.
        binding.list.itemAnimator = null
        adapter = binding.list.linear().setup {
            addType<BettingSlipUiModel.Record>(R.layout.item_settled_title)
            addType<BettingSlipUiModel.Record.Item> {
                // An item with two or more wagers gets the combo layout, and one with one or none
                // gets the single layout.
                if (wagerItemList.size > 1) R.layout.item_betting_slip_combo_content else R.layout.item_betting_slip_content
            }
            // onCreate runs once per new view holder, so the nested list's decoration and adapter
            // are set up once here and onBind only swaps models. Adding the decoration on every
            // bind would stack copies.
            onCreate {
                if (it == R.layout.item_betting_slip_combo_content) {
                    findView<RecyclerView>(R.id.list).apply {
                        // The inner list neither scrolls nor takes part in nested scrolling, so
                        // the outer list handles scrolling.
                        isNestedScrollingEnabled = false
                        addItemDecoration(BettingSlipComboDecoration())
                        linear(scrollEnabled = false).setup {
                            addType<WagerItem>(R.layout.item_betting_slip_combo_content_child)
                        }
                    }
                }
            }
            onBind {
                when (itemViewType) {
                    // getBindingOrNull gives null for a row without a binding, and run is then
                    // skipped. executePendingBindings applies the variables now rather than on the
                    // next frame, so a reused row never shows the previous record.
                    R.layout.item_settled_title -> getBindingOrNull<ItemSettledTitleBinding>()?.run {
                        setVariable(BR.m, getModel<Any>())
                        executePendingBindings()
                    }

                    R.layout.item_betting_slip_combo_content -> {
                        val model = getModel<BettingSlipUiModel.Record.Item>()
                        getBindingOrNull<ItemBettingSlipComboContentBinding>()?.run {
                            setVariable(BR.m, model)
                            setVariable(BR.viewModel, viewModel)
                            executePendingBindings()
                        }
                        // The inner models are set on every bind because a holder may be reused
                        // for another record.
                        findView<RecyclerView>(R.id.list).models = model.wagerItemList
                    }

                    R.layout.item_betting_slip_content -> getBindingOrNull<ItemBettingSlipContentBinding>()?.run {
                        setVariable(BR.m, getModel<BettingSlipUiModel.Record.Item>())
                        setVariable(BR.viewModel, viewModel)
                        executePendingBindings()
                    }
                }
            }
        }
    }

    /** Selects a period (0 today, 1 yesterday, 2 the last 7 days, 3 the last 30 days) and loads it again. */
    fun refreshSlip(position: Int) {
        uiHelper?.selectPosition(position)
        refresh()
    }

    fun refresh() {
        // The guard covers calls through refreshSlip or setLoadState before the view exists.
        // page.refresh runs onRefresh, which fetches the current period again.
        if (::binding.isInitialized) binding.page.refresh()
    }

    /** A loaded page of settled records: the first page replaces the list, later ones are added. */
    fun updateRecords(items: List<BettingSlipUiModel.Record>?, hasNext: Boolean) {
        // Example: a first page of 10 records with hasNext true shows 10 rows, and a load-more
        // page of 5 then makes 15. An empty load-more page adds nothing, but finish(true, hasNext)
        // still ends the loading footer.
        if (viewModel.isLoadMore) {
            if (!items.isNullOrEmpty()) {
                records.addAll(items)
                adapter.addModels(items)
            }
            binding.page.finish(true, hasNext)
        } else {
            // A first page always clears records first, so an empty result shows the empty state
            // with no old rows left behind.
            records.clear()
            if (items.isNullOrEmpty()) {
                adapter.models = null
                binding.page.showEmpty()
            } else {
                records.addAll(items)
                adapter.models = items
                binding.page.showContent(hasNext)
                // The list scrolls back to the top because a new first page replaces everything
                // that was scrolled.
                binding.list.scrollToPosition(0)
            }
        }
        // The helper is told after every update, whether or not it was a load-more.
        uiHelper?.onRecordsLoaded(true, hasNext)
    }

    fun setUiModel(uiModel: BettingSlipUiModel) {
        binding.setUiModel(uiModel)
    }

    /** 1 loads again, 2 shows the empty state; other values are ignored. */
    fun setLoadState(state: Int) {
        when (state) {
            1 -> refresh()
            // Unlike state 1, this uses binding directly, so the view must already exist.
            2 -> binding.page.showEmpty()
        }
    }

    fun showError(errorMsg: String, errorCode: String) {
        // A message is toasted only when it is non-empty.
        if (!TextUtils.isEmpty(errorMsg)) toast(errorMsg, 1)
    }

    fun isRecordListEmpty(): Boolean = records.isEmpty()
}
