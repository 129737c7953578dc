/*
 * Shows one page of a match's betting markets as a vertical list, where each market is either a
 * title row or a block of odds laid out in a nested grid. The parent MatchDetailFragment hands
 * over the markets and page index through initWithData, and later through setMarkets or its
 * pendingMarketList. onViewCreated then builds the adapter and decides between the empty, loading
 * and content states. Every nested list shares one RecycledViewPool with the outer list. Scroll
 * state and pinning are reported back to the parent's view model, and market polling is paused
 * while a pinned market is re-sorted.
 */
package com.norvonor.sport.ui.pages.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.sport.BR
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentMatchDetailHandicapBinding
import com.norvonor.sport.databinding.ItemMatchDetailBettypeTitleBinding
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c2LrBinding
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c2OnlyOddsBinding
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c2UdBinding
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c3OnlyOddsBinding
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c3UdBinding
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c4UdBinding
import com.norvonor.sport.ui.pages.detail.decoration.HandicapItemDecoration
import com.norvonor.sport.ui.pages.detail.platform.ob.OBMultiSelectOneCorrectScore
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.statelayout.Status
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

/**
 * Lives inside MatchDetailFragment's pager. initWithData must run before onViewCreated or
 * onResume, because both read the lateinit _parentFragment.
 */
class MatchDetailHandicapFragment : BaseFragment() {

    /**
     * Holds the inflated view binding and is set in onCreateView. It is not cleared in
     * onDestroyView, so it keeps pointing at the last view created.
     */
    lateinit var binding: FragmentMatchDetailHandicapBinding

    /**
     * Set only by setupRecyclerView. setMarkets checks isInitialized to tell whether the list
     * exists yet.
     */
    lateinit var adapter: BindingAdapter

    /**
     * Supplies the view model, the current page index, the activity and the shared market groups
     * used by scrolling, loading and pinning.
     */
    private lateinit var _parentFragment: MatchDetailFragment

    /**
     * Kept so onDestroyView can remove the same listener instance it added.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * This fragment's own copy of the markets. It is refilled by clearing and adding, so later
     * changes to the caller's list do not reach it.
     */
    private val markets = mutableListOf<Market>()

    /**
     * Stays -1 until initWithData sets it. It is compared against the parent's currentPageIndex to
     * decide whether this page loads now.
     */
    private var pageIndex: Int = -1

    private var firstLoadPending = true

    /**
     * Lazy, so the pool is created on first use and then reused for the fragment's lifetime. It is
     * cleared again each time the view is set up or destroyed.
     */
    private val recycledPool by lazy { RecyclerView.RecycledViewPool() }

    /**
     * Stores the markets first, so a call made before the view exists is kept for
     * setupRecyclerView to show later.
     */
    fun setMarkets(marketList: List<Market>) {
        this.markets.clear()
        this.markets.addAll(marketList)
        // No adapter yet means onViewCreated has not run, and setupRecyclerView will pick up the
        // stored list.
        if (!::adapter.isInitialized) {
            return
        }
        // An empty list switches to the empty state and leaves the old adapter models in place. A
        // non-empty list replaces the models but does not change the state layout itself.
        if (this.markets.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            adapter.models = this.markets
        }
    }

    /**
     * Must be called before the fragment's view is created. It sets the parent and page index that
     * showLoadingIfNeeded, setupRecyclerView and onResume depend on.
     */
    fun initWithData(parentFragment: MatchDetailFragment, marketList: List<Market>, pageIndex: Int) {
        this._parentFragment = parentFragment
        this.pageIndex = pageIndex
        this.markets.clear()
        this.markets.addAll(marketList)
    }

    /**
     * Shows the loading state only on the page the parent is currently showing, and only when the
     * view model reports no locally cached data. Cached data is shown at once by
     * setupRecyclerView.
     */
    private fun showLoadingIfNeeded() {
        if (_parentFragment.currentPageIndex == pageIndex) {
            if (!_parentFragment.viewModel.hasLocalCachedData) {
                binding.stateLayout.showLoading()
            }
        }
    }

    /**
     * Configures the outer list, the shared pool, the scroll listener and the adapter's view
     * types. It then fills the list, but only for the current page.
     */
    private fun setupRecyclerView() {
        binding.let { binding ->

            recycledPool.clear()
            // BRV uses the layout id as the view type, so these limits are keyed by layout. Outer
            // handicap rows and nested odd cells share one pool, which is why both kinds are
            // listed. Types left out keep RecyclerView's default limit of five.
            recycledPool.setMaxRecycledViews(R.layout.item_match_detail_handicap_l1c1, 25)
            recycledPool.setMaxRecycledViews(R.layout.item_match_detail_handicap_l1c3_ud, 100)
            recycledPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c1, 50)
            recycledPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c2_lr, 100)
            recycledPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c2_ud, 25)
            recycledPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c2_only_odds, 25)
            recycledPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c3_ud, 300)
            recycledPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c3_only_odds, 50)
            recycledPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c4_ud, 50)

            // The decoration draws the spacing between rows. Change animations are turned off so
            // frequent odds updates redraw in place.
            binding.list.addItemDecoration(HandicapItemDecoration())
            binding.list.itemAnimator = null
            binding.list.setRecycledViewPool(recycledPool)
            // Fixed size tells RecyclerView that adapter changes do not alter the list's own size.
            // The cache of 50 keeps recently scrolled-off rows bound and ready.
            binding.list.setHasFixedSize(true)
            binding.list.setItemViewCacheSize(50)

            // Tracks drag and idle into viewModel.isScrolling. On the move to idle it applies the
            // UI model that the view model last stored, then clears it.
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Ignores callbacks after the fragment is removed or the parent's activity is
                    // finishing, so nothing is applied to a dying screen.
                    if (!isAdded || isDetached || _parentFragment.activity?.isFinishing == true) {
                        return
                    }

                    // Only the change from scrolling to idle applies the stored model. Repeated
                    // idle callbacks do nothing, because isScrolling is already false.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (_parentFragment.viewModel.isScrolling) {
                            _parentFragment.viewModel.isScrolling = false
                            // When the activity is not a MatchDetailActivity, the stored model is
                            // dropped without being applied, but it is still cleared below.
                            val act = _parentFragment.activity as? MatchDetailActivity
                            if (act != null) {
                                _parentFragment.viewModel.latestUiModelForLooperMayBeNull?.let {
                                    act.matchDetailViewModel.applyEventUiModel(it)
                                }
                            }
                            // Cleared in every case, so the same UI model is never applied twice.
                            _parentFragment.viewModel.latestUiModelForLooperMayBeNull = null
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (!_parentFragment.viewModel.isScrolling) {
                            _parentFragment.viewModel.isScrolling = true
                        }
                    }
                }
            }
            binding.list.addOnScrollListener(scrollListener!!)

            // Stable ids let RecyclerView keep holders tied to their markets across model updates.
            adapter = binding.list.linear()
                .setup {
                    setHasStableIds(true)
                    addType<Market>(R.layout.item_match_detail_bettype_title)
                    // The layout is chosen per market from its recyclerViewLayoutStyle. Any style
                    // not listed here falls back to the two-column left-right layout. For example,
                    // THREE_COLUMNS_UD resolves to item_match_detail_handicap_l1c3_ud, which then
                    // serves as its view type.
                    addType<Market.Handicap> {
                        when (this.recyclerViewLayoutStyle) {
                            RecyclerViewLayoutStyle.SINGLE_COLUMN -> R.layout.item_match_detail_handicap_l1c1
                            RecyclerViewLayoutStyle.TWO_COLUMNS_UD -> R.layout.item_match_detail_handicap_l1c2_ud
                            RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS -> R.layout.item_match_detail_handicap_l1c2_only_odds
                            RecyclerViewLayoutStyle.THREE_COLUMNS_UD -> R.layout.item_match_detail_handicap_l1c3_ud
                            RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS -> R.layout.item_match_detail_handicap_l1c3_only_odds
                            RecyclerViewLayoutStyle.THREE_COLUMNS_THREE_LISTVIEWS -> {
                                R.layout.item_match_detail_handicap_l1c3_list3
                            }
                            RecyclerViewLayoutStyle.FOUR_COLUMNS_UD -> R.layout.item_match_detail_handicap_l1c4_ud

                            else -> {
                                R.layout.item_match_detail_handicap_l1c2_lr
                            }
                        }
                    }
                    // Runs once per created holder, not per bind. Each handicap layout gets its
                    // nested list configured here, with non-scrolling linear or grid layout
                    // managers, so onBind only has to swap in the models.
                    onCreate { viewType ->
                        if (viewType == R.layout.item_match_detail_handicap_l1c1) {
                            // Single-column rows use a linear nested list and no span lookup. This
                            // is also the only handicap type bound without a data-binding
                            // variable.
                            val rv = setupNestedRecycler()
                            rv.setItemViewCacheSize(50)
                            rv.setRecycledViewPool(recycledPool)
                            // Scrolling is disabled so the nested list sizes to its content and
                            // the outer list does all the scrolling.
                            rv.linear(scrollEnabled = false)
                                .divider(R.drawable.divider_horizontal)
                                .setup {
                                    setHasStableIds(true)
                                    addType<Market.Odd>(R.layout.view_type_odd_item_l1c1)
                                }
                        } else if (viewType == R.layout.item_match_detail_handicap_l1c2_lr) {
                            val rv = setupNestedRecycler()
                            rv.setItemViewCacheSize(100)
                            rv.setRecycledViewPool(recycledPool)
                            rv.grid(
                                spanCount = 2,
                                scrollEnabled = false
                            ).divider(R.drawable.divider_horizontal)
                                .setup {
                                    setHasStableIds(true)
                                    addType<Market.Odd>(R.layout.view_type_odd_item_l1c2_lr)
                                }
                        } else if (viewType == R.layout.item_match_detail_handicap_l1c2_only_odds) {
                            val rv = setupNestedRecycler()
                            rv.setItemViewCacheSize(25)
                            rv.setRecycledViewPool(recycledPool)
                            rv.grid(
                                spanCount = 2,
                                scrollEnabled = false
                            ).divider(R.drawable.divider_horizontal)
                                .setup {
                                    setHasStableIds(true)
                                    addType<Market.Odd>(R.layout.view_type_odd_item_l1c2_only_odds)
                                }
                        } else if (viewType == R.layout.item_match_detail_handicap_l1c2_ud) {
                            val rv = setupNestedRecycler()
                            rv.setItemViewCacheSize(25)
                            rv.setRecycledViewPool(recycledPool)
                            rv.grid(
                                spanCount = 2,
                                scrollEnabled = false
                            ).divider(R.drawable.divider_horizontal)
                                .setup {
                                    setHasStableIds(true)
                                    addType<Market.Odd>(R.layout.view_type_odd_item_l1c2_ud)
                                }
                        } else if (viewType == R.layout.item_match_detail_handicap_l1c3_ud) {
                            val rv = setupNestedRecycler()
                            // This type gets the largest cache, matching the pool limit of 300 set
                            // for its odd cells.
                            rv.setItemViewCacheSize(250)
                            rv.setRecycledViewPool(recycledPool)
                            rv.grid(
                                spanCount = 3,
                                scrollEnabled = false
                            ).divider(R.drawable.divider_horizontal)
                                .setup {
                                    setHasStableIds(true)
                                    addType<Market.Odd>(R.layout.view_type_odd_item_l1c3_ud)
                                }
                        } else if (viewType == R.layout.item_match_detail_handicap_l1c3_only_odds) {
                            val rv = setupNestedRecycler()
                            rv.setItemViewCacheSize(50)
                            rv.setRecycledViewPool(recycledPool)
                            rv.grid(
                                spanCount = 3,
                                scrollEnabled = false
                            ).divider(R.drawable.divider_horizontal)
                                .setup {
                                    setHasStableIds(true)
                                    addType<Market.Odd>(R.layout.view_type_odd_item_l1c3_only_odds)
                                }
                        } else if (viewType == R.layout.item_match_detail_handicap_l1c4_ud) {
                            val rv = setupNestedRecycler()
                            rv.setItemViewCacheSize(50)
                            rv.setRecycledViewPool(recycledPool)
                            rv.grid(
                                spanCount = 4,
                                scrollEnabled = false
                            ).divider(R.drawable.divider_horizontal)
                                .setup {
                                    setHasStableIds(true)
                                    addType<Market.Odd>(R.layout.view_type_odd_item_l1c4_ud)
                                }
                        } else if (viewType == R.layout.item_match_detail_handicap_l1c3_list3) {
                            // This layout has three nested grids (top, middle and bottom) instead
                            // of one list, all using the three-column up-down odd cell.
                            val rt = itemView.findViewById<RecyclerView>(R.id.list_top)
                            rt.setNestedScrollingEnabled(false)
                            rt.setItemViewCacheSize(50)
                            rt.setHasFixedSize(true)
                            rt.setRecycledViewPool(recycledPool)
                            rt.grid(
                                spanCount = 3,
                                scrollEnabled = false
                            ).divider(R.drawable.divider_horizontal)
                                .setup {
                                    setHasStableIds(true)
                                    addType<Market.Odd>(R.layout.view_type_odd_item_l1c3_ud)
                                }

                            val rm = itemView.findViewById<RecyclerView>(R.id.list_mid)
                            rm.setNestedScrollingEnabled(false)
                            rm.setItemViewCacheSize(50)
                            rm.setHasFixedSize(true)
                            rm.setRecycledViewPool(recycledPool)
                            rm.grid(
                                spanCount = 3,
                                scrollEnabled = false
                            ).divider(R.drawable.divider_horizontal)
                                .setup {
                                    setHasStableIds(true)
                                    addType<Market.Odd>(R.layout.view_type_odd_item_l1c3_ud)
                                }

                            val rb = itemView.findViewById<RecyclerView>(R.id.list_bottom)
                            rb.setNestedScrollingEnabled(false)
                            rb.setItemViewCacheSize(50)
                            rb.setHasFixedSize(true)
                            rb.setRecycledViewPool(recycledPool)
                            rb.grid(
                                spanCount = 3,
                                scrollEnabled = false
                            ).divider(R.drawable.divider_horizontal)
                                .setup {
                                    setHasStableIds(true)
                                    addType<Market.Odd>(R.layout.view_type_odd_item_l1c3_ud)
                                }
                        }
                    }
                    // Dispatches on the same layout-id view types chosen in addType. Handicap rows
                    // rebind the data variable, push oddList into the nested adapter, and install
                    // a span lookup built from the market.
                    onBind {
                        // Title rows bind the Market itself. Their background and help icon depend
                        // on the model, so both are set again on every bind of a recycled holder.
                        if (itemViewType == R.layout.item_match_detail_bettype_title) {
                            getBindingOrNull<ItemMatchDetailBettypeTitleBinding>()?.let { binding ->
                                val m = getModel<Market>()
                                binding.setVariable(BR.m, m)
                                binding.executePendingBindings()
                                // The expanded title uses a top-rounded shape, and the collapsed
                                // one uses the plain title background.
                                itemView.findViewById<ConstraintLayout>(R.id.action_bettype_title)
                                    .setBackgroundResource(
                                        if (m.itemExpand) {
                                            R.drawable.shape_475277_3c4564_angel180_top_r8
                                        } else {
                                            R.drawable.bg_handicap_title
                                        }
                                    )
                                // The help icon shows only for multi-select-one correct-score bet
                                // types on the OB platform, as isMultiSelectOneCorrectScore
                                // decides.
                                itemView.findViewById<View>(R.id.action_ob_multi_select_one_help)
                                    .let { view ->
                                        view.visibility =
                                            if (isMultiSelectOneCorrectScore(m)) View.VISIBLE else View.GONE
                                    }

                            }
                        } else if (itemViewType == R.layout.item_match_detail_handicap_l1c1) {
                            // Only the odd list is pushed here, since the nested adapter was set
                            // up in onCreate.
                            val m = getModel<Market.Handicap>()
                            itemView.findViewById<RecyclerView>(R.id.list).models = m.oddList
                        } else if (itemViewType == R.layout.item_match_detail_handicap_l1c2_only_odds) {
                            getBindingOrNull<ItemMatchDetailHandicapL1c2OnlyOddsBinding>()?.let { binding ->
                                val h = getModel<Market.Handicap>()
                                binding.setVariable(BR.m, h)
                                binding.executePendingBindings()
                                val rw = itemView.findViewById<RecyclerView>(R.id.list)
                                rw.models = h.oddList
                                // The span lookup is replaced on each bind, because a recycled
                                // holder may now show a different market. The type check skips it
                                // if the layout manager is not a grid.
                                val layoutManager = rw.layoutManager
                                if (layoutManager is GridLayoutManager) {
                                    layoutManager.spanSizeLookup = HandicapSpanSizeLookup(h)
                                }
                            }
                        } else if (itemViewType == R.layout.item_match_detail_handicap_l1c2_lr) {
                            getBindingOrNull<ItemMatchDetailHandicapL1c2LrBinding>()?.let { binding ->
                                val h = getModel<Market.Handicap>()
                                binding.setVariable(BR.m, h)
                                binding.executePendingBindings()
                                val rw = itemView.findViewById<RecyclerView>(R.id.list)
                                rw.models = h.oddList
                                val layoutManager = rw.layoutManager
                                if (layoutManager is GridLayoutManager) {
                                    layoutManager.spanSizeLookup = HandicapSpanSizeLookup(h)
                                }
                            }
                        } else if (itemViewType == R.layout.item_match_detail_handicap_l1c2_ud) {
                            getBindingOrNull<ItemMatchDetailHandicapL1c2UdBinding>()?.let { binding ->
                                val h = getModel<Market.Handicap>()
                                binding.setVariable(BR.m, h)
                                binding.executePendingBindings()
                                val rw = itemView.findViewById<RecyclerView>(R.id.list)
                                rw.models = h.oddList
                                val layoutManager = rw.layoutManager
                                if (layoutManager is GridLayoutManager) {
                                    layoutManager.spanSizeLookup = HandicapSpanSizeLookup(h)
                                }
                            }
                        } else if (itemViewType == R.layout.item_match_detail_handicap_l1c3_ud) {
                            getBindingOrNull<ItemMatchDetailHandicapL1c3UdBinding>()?.let { binding ->
                                val h = getModel<Market.Handicap>()
                                binding.setVariable(BR.m, h)
                                binding.executePendingBindings()
                                val rw = itemView.findViewById<RecyclerView>(R.id.list)
                                rw.models = h.oddList
                                val layoutManager = rw.layoutManager
                                if (layoutManager is GridLayoutManager) {
                                    layoutManager.spanSizeLookup = HandicapSpanSizeLookup(h)
                                }
                            }
                        } else if (itemViewType == R.layout.item_match_detail_handicap_l1c3_only_odds) {
                            getBindingOrNull<ItemMatchDetailHandicapL1c3OnlyOddsBinding>()?.let { binding ->
                                val h = getModel<Market.Handicap>()
                                binding.setVariable(BR.m, h)
                                binding.executePendingBindings()
                                val rw = itemView.findViewById<RecyclerView>(R.id.list)
                                rw.models = h.oddList
                                val layoutManager = rw.layoutManager
                                if (layoutManager is GridLayoutManager) {
                                    layoutManager.spanSizeLookup = HandicapSpanSizeLookup(h)
                                }
                            }
                        } else if (itemViewType == R.layout.item_match_detail_handicap_l1c4_ud) {
                            getBindingOrNull<ItemMatchDetailHandicapL1c4UdBinding>()?.let { binding ->
                                val h = getModel<Market.Handicap>()
                                binding.setVariable(BR.m, h)
                                binding.executePendingBindings()
                                val rw = itemView.findViewById<RecyclerView>(R.id.list)
                                rw.models = h.oddList
                                val layoutManager = rw.layoutManager
                                if (layoutManager is GridLayoutManager) {
                                    layoutManager.spanSizeLookup = HandicapSpanSizeLookup(h)
                                }
                            }
                        } else if (itemViewType == R.layout.item_match_detail_handicap_l1c3_list3) {

                            // The nested lists are filled only when oddListNesting is non-null and
                            // non-empty. Otherwise they keep whatever models the holder showed
                            // before.
                            val h = getModel<Market.Handicap>()

                            if (h.oddListNesting?.isNullOrEmpty() == false) {
                                val listTop = itemView.findViewById<RecyclerView>(R.id.list_top)
                                // Entries 1, 2 and 3 of oddListNesting feed the top, middle and
                                // bottom grids, each with its own span lookup.
                                listTop.models = h.oddListNesting!![1]
                                val ltLayoutManager = listTop.layoutManager
                                if (ltLayoutManager is GridLayoutManager) {
                                    ltLayoutManager.spanSizeLookup = HandicapSpanLookupFirst(h)
                                }
                                val listMid = itemView.findViewById<RecyclerView>(R.id.list_mid)
                                listMid.models = h.oddListNesting!![2]
                                val midLayoutManager = listMid.layoutManager
                                if (midLayoutManager is GridLayoutManager) {
                                    midLayoutManager.spanSizeLookup = HandicapSpanLookupSecond(h)
                                }

                                val listBottom =
                                    itemView.findViewById<RecyclerView>(R.id.list_bottom)
                                listBottom.models = h.oddListNesting!![3]
                                val bottomLayoutManager = listBottom.layoutManager
                                if (bottomLayoutManager is GridLayoutManager) {
                                    bottomLayoutManager.spanSizeLookup =
                                        HandicapSpanLookupThird(h)
                                }
                            }
                        }
                    }
                    // Clicks on these three title-row views are throttled by BRV's fast-click
                    // handling and passed to handleFastClick with the clicked view's id.
                    onFastClick(
                        R.id.action_expandOrCollapse,
                        R.id.action_set_top,
                        R.id.action_ob_multi_select_one_help
                    ) {
                        handleFastClick(this@setup, this, it)
                    }
                }
        }

        // With no markets, the page shows the empty state and tells the activity. This cast
        // assumes the host is a MatchDetailActivity.
        if (markets.isEmpty()) {
            binding.stateLayout.showEmpty()
            (activity as MatchDetailActivity).onEmptyMarkets()
            return
        }
        // Only the page currently shown is filled here. Other pages get their models later through
        // setMarkets.
        if (_parentFragment.currentPageIndex == pageIndex) {
            // With cached data, the content is shown at once, matching showLoadingIfNeeded, which
            // skipped the loading state.
            if (_parentFragment.viewModel.hasLocalCachedData) {
                adapter.models = markets
                binding.stateLayout.showContent()
                return
            }
            // Without cache, the loading state set in onViewCreated stays up for 500 ms before the
            // models are assigned and the content is shown.
            binding.stateLayout.postDelayed({
                adapter.models = markets
                binding.stateLayout.showContent()
            }, 500L)
        }
    }


    /**
     * Runs the block with the activity as receiver only when it is a MatchDetailActivity. A null
     * or different activity does nothing.
     */
    fun FragmentActivity?.runIfMatchActivity(block: MatchDetailActivity.() -> Unit) {
        if (this is MatchDetailActivity) {
            block(this)
        }
    }

    /**
     * Decides whether a market gets the help icon and dialog.
     */
    fun isMultiSelectOneCorrectScore(market: Market): Boolean {
        // Every platform other than OB returns false without looking at the market.
        if (DataManager.getCurrentPlatform() != PlatformIdentifier.OB) {
            return false
        }
        // The bet type id is passed as a string to the OB bet-type check.
        return OBMultiSelectOneCorrectScore.isMultiSelectOneBetType(market.betTypeId.toString())
    }

    /**
     * Shows a rounded dialog that explains the multi-select-one correct-score bet. Its confirm
     * button only dismisses it.
     */
    fun showHelpDialog() {

        // Returns without a dialog when the fragment has no context, for example when it is not
        // attached.
        val context = context ?: return
        val dialog = MaterialDialog(context)
        dialog.cornerRadius(10f)
        dialog.customView(
            viewRes = R.layout.dialog_ob_multi_select_one_correct_score_help,
            noVerticalPadding = true
        )
        // getCustomView returns the layout inflated by customView above, so the confirm button can
        // be found in it.
        val view = dialog.getCustomView()
        val button = view.findViewById<TextView>(R.id.action_ob_multi_select_one_help_confirm)
        button.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Returns the holder's nested RecyclerView with id list, set to fixed size and with nested
     * scrolling off, so it does not pass scroll events to the outer list.
     */
    fun BindingAdapter.BindingViewHolder.setupNestedRecycler(): RecyclerView {
        return findView<RecyclerView>(R.id.list).apply {
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
        }
    }

    /**
     * Handles clicks on title rows only. Despite its name, fastClickModelPosition carries the
     * clicked view id, and it is compared against R.id values below.
     */
    private fun handleFastClick(adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder, fastClickModelPosition: Int) {
        if (holder.itemViewType == R.layout.item_match_detail_bettype_title) {
            val model = holder.getModel<Market>()
            // The help icon opens the explanation dialog.
            if (fastClickModelPosition == R.id.action_ob_multi_select_one_help) {
                showHelpDialog()
            } else if (fastClickModelPosition == R.id.action_expandOrCollapse) {
                _parentFragment.viewModel.collapsedBetTypeGroup(holder.getModel<Market>())
                holder.expandOrCollapse(false, 0)
            } else if (fastClickModelPosition == R.id.action_set_top) {
                // Records an analytics event for the pin action. The label passed is the holder's
                // simple class name.
                Umeng.recordEvent(
                    "match_detail_set_top",
                    BindingAdapter.BindingViewHolder::class.java.simpleName
                )
                val act = _parentFragment.activity
                val group = _parentFragment.marketUiModels.getOrNull(0)
                val m = group?.marketList
                // Checks and pauses the polling_markets_api job before the models are reordered.
                // It is resumed after the reorder finishes, at the end of this branch.
                act.runIfMatchActivity {
                    matchDetailViewModel.checkIfJobCancelled("polling_markets_api")
                    pauseJob("polling_markets_api")
                }
                // windowHasFocus stays false for the whole reorder and is set back to true once
                // the parent group is updated.
                _parentFragment.viewModel.windowHasFocus.set(false)
                // The row's position is taken before sorting and is used as the source of the move
                // animation. The value is -1 when the model is not in the adapter.
                val modelIndexOfRStartFix = adapter.mutable.indexOf(model)
                // Finds the topKeyId of the first market already pinned in the parent's first
                // group. For example, if that value is 5, sortValue becomes 4. With nothing
                // pinned, topKeyId is -1 and the fixed constant is used.
                val topKeyId =
                    m?.firstOrNull { it.topKeyId != -1 }?.topKeyId ?: -1
                // Pinned markets get ids below the current top-most one so they sort first
                val sortValue =
                    if (topKeyId != -1) topKeyId - 1 else -1073741822
                // The activity's UI helper builds the storage key from the market and sortValue.
                // Sport storage then says whether this bet type is already pinned.
                val topKey = (act as MatchDetailActivity).uiHelper.getTopKey(model, sortValue)
                // Already pinned: both the parent's copy and the clicked model get topKeyId -1,
                // and the list is re-sorted by UnpinTopViewComparator.
                if (DataManager.getInstance().sportStorage.isBetTypeAlreadyAtTop(topKey)) {
                    m?.firstOrNull { it.betTypeName == model.betTypeName }?.apply {
                        this.topKeyId = -1
                    }
                    model.topKeyId = -1
                    // filterIsInstance keeps only Market entries, so anything else in the adapter
                    // list is dropped by this re-sort.
                    adapter.mutable = adapter.mutable.filterIsInstance<Market>().sortedWith(UnpinTopViewComparator<Market>())
                        .let { ArrayList<Any?>(it) }
                    val modelIndexOfREndFix = adapter.mutable.indexOf(model)
                    // The move is reported only when the market was found both before and after
                    // sorting.
                    if (modelIndexOfRStartFix != -1 && modelIndexOfREndFix != -1) {
                        holder.adapter.notifyItemMoved(
                            modelIndexOfRStartFix,
                            modelIndexOfREndFix
                        )
                    }
                } else {
                    // Not pinned: both the parent's matching market and the model get sortValue.
                    // Pinned ids count down from the current top, so a new pin sorts ahead of
                    // earlier ones.
                    m?.firstOrNull { it.betTypeName == model.betTypeName }?.apply {
                        this.topKeyId = sortValue
                    }
                    model.topKeyId = sortValue
                    // The pinned market is reported as moving to index 0, where
                    // PinTopViewComparator is expected to place it.
                    adapter.mutable =
                        adapter.mutable.filterIsInstance<Market>().sortedWith(PinTopViewComparator<Market>()).let { ArrayList<Any?>(it) }
                    if (modelIndexOfRStartFix != -1) {
                        holder.adapter.notifyItemMoved(
                            modelIndexOfRStartFix,
                            0,
                        )
                    }
                }
                // Keeps the parent's first group in the same order as the adapter, re-sorted by
                // ParentGroupTopViewComparator. Skipped when that group had no markets.
                if (!m.isNullOrEmpty()) {
                    if (_parentFragment.marketUiModels.isNotEmpty()) {
                        _parentFragment.marketUiModels[0].marketList =
                            adapter.mutable.filterIsInstance<Market>()
                                .sortedWith(ParentGroupTopViewComparator<Market>())
                                .toMutableList()
                    }
                }
                // Restores focus and resumes polling only after the adapter and the parent group
                // have both been reordered.
                _parentFragment.viewModel.windowHasFocus.set(true)
                act.runIfMatchActivity { resumeJob("polling_markets_api") }
            }
        }
    }

    /**
     * Inflates the page layout and its data binding without attaching it to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchDetailHandicapBinding.inflate(
            inflater,
            container,
            false
        )
        // Ties data-binding observers to the view lifecycle, so they stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Releases pooled holders and detaches the scroll listener, so it no longer touches the parent
     * view model through the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recycledPool.clear()
        scrollListener?.let { binding.list.removeOnScrollListener(it) }
    }

    /**
     * Applies any market list the parent queued while this page was not resumed.
     */
    override fun onResume() {
        super.onResume()
        _parentFragment.pendingMarketList?.let {
            setMarkets(it)
        }
        // Cleared after use, so a queued list is applied only once, by whichever page resumes
        // first.
        _parentFragment.pendingMarketList = null
    }

    /**
     * The loading state is set before setupRecyclerView, which may then replace it with empty or
     * content.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingIfNeeded()
        setupRecyclerView()
    }

    /**
     * Switches between the content and empty states. It returns true only when the state actually
     * changed, and false when the layout was already in the requested state.
     */
    fun updateStateLayout(hasContent: Boolean): Boolean {
        binding.stateLayout.apply {
            if (hasContent) {
                if (status != Status.CONTENT) {
                    showContent()
                    return true
                }
            } else {
                if (status != Status.EMPTY) {
                    showEmpty()
                    return true
                }
            }
        }
        return false
    }
}
