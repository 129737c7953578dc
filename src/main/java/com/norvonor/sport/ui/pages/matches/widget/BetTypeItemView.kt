/*
 * Shows one match's odds as horizontally paged sets of markets, with a dot indicator and
 * previous/next arrows, and keeps the chosen page in step with the list's view model and the
 * league header row above it. bind is the entry point: the first call builds the pager (layout
 * manager, snap helper, adapter and listeners), and every call rebinds the event and scrolls to
 * the page the view model stores. Pages change through arrow clicks (scrollByPages) or through
 * swipes that settle to idle (syncPageFromScroll). Both update currentPage, the indicator and the
 * league header, and report the page to the view model. Restores through bindEvent or
 * selectGlobalPage set suppressPageCallback so they do not report back. In edit mode a static
 * preview layout is inflated and no pager is built.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemMatchListEventBetTypeBinding
import com.norvonor.sport.databinding.ItemMatchListEventBetTypePageBinding
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import net.lucode.hackware.magicindicator.MagicIndicator

class BetTypeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds whichever of the two layouts init inflated; layoutId records which one, and the
     * pager-only methods check it before doing anything.
     */
    private val binding: ViewDataBinding
    private var recyclerView: RecyclerView? = null
    private var indicator: MagicIndicator? = null
    private var previousButton: View? = null
    private var nextButton: View? = null
    private var oddsAdapter: BetOddsPagerAdapter? = null
    private var snapHelper: PagerSnapHelper? = null
    private var currentEvent: EventUiModel? = null
    /**
     * Last known page index, NO_POSITION until a page has been chosen; getCurrentPage falls back
     * to it when no view is snapped.
     */
    private var currentPage = RecyclerView.NO_POSITION
    /**
     * While true, a settled scroll still updates the indicator and header but does not write the
     * page to the view model; it is set before programmatic scrolls and cleared in the next posted
     * frame.
     */
    private var suppressPageCallback = false
    /**
     * Set by setupPager so the recycler, adapter and snap helper are built only on the first bind.
     */
    private var isBound = false
    /**
     * Assigned at the start of every bind, even in edit mode; selectGlobalPage checks
     * isInitialized because it can be called before any bind.
     */
    private lateinit var viewModel: MatchListViewModel
    private var layoutId: Int = 0

    init {
        // The preview layout shows fixed market indices 0, 1 and 2 and has no recycler, indicator
        // or arrows, so those fields stay null in edit mode.
        if (isInEditMode) {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_match_list_event_bet_type_page,
                this,
                true
            )
            layoutId = R.layout.item_match_list_event_bet_type_page
            val previewBinding = binding as ItemMatchListEventBetTypePageBinding
            previewBinding.setMarketIndex1(0)
            previewBinding.setMarketIndex2(1)
            previewBinding.setMarketIndex3(2)
        } else {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_match_list_event_bet_type,
                this,
                true
            )
            layoutId = R.layout.item_match_list_event_bet_type
            val binding = binding as ItemMatchListEventBetTypeBinding
            recyclerView = binding.betTypeOddsRecycler
            indicator = binding.betTypePageIndicator
            previousButton = binding.llMoveLeft
            nextButton = binding.llMoveRight
        }

    }
    /**
     * Runs one frame after scrolling goes idle, when the snap helper can report the final snapped
     * item.
     */
    private val settledOddsPageRunnable = Runnable {
        syncPageFromScroll()
        updateNavArrows()
    }

    private val oddsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            dispatchScrollProgress(recyclerView)
        }

        // Arrows are hidden while dragging or settling because updateNavArrows hides them whenever
        // the state is not idle. On idle, any pending runnable is removed before posting, so at
        // most one page sync is queued.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            indicator?.onPageScrollStateChanged(newState)
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                updateNavArrows()
            }
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            recyclerView.removeCallbacks(settledOddsPageRunnable)
            recyclerView.post(settledOddsPageRunnable)
        }
    }

    /**
     * First call builds the pager with this click handler; later calls only swap the handler on
     * the existing adapter, then every call rebinds the event.
     */
    fun bind(event: EventUiModel, viewModel: MatchListViewModel, onOddClick: (view: View, oddItemView: OddItemView) -> Unit) {
        this.viewModel = viewModel
        if (isInEditMode) return
        if (!isBound) {
            setupPager(event, viewModel, onOddClick)
        } else {
            oddsAdapter?.setOnOddClick(onOddClick)
        }
        bindEvent(event)

    }

    private fun setupPager(
        event: EventUiModel,
        viewModel: MatchListViewModel,
        onOddClick: (view: View, oddItemView: OddItemView) -> Unit
    ) {
        isBound = true
        binding.setVariable(BR.m, event)
        binding.setVariable(BR.viewModel, viewModel)

        // Always null in edit mode, so the pager setup stops here after the data-binding variables
        // are set.
        val rv = recyclerView ?: return
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // No item animator, so rebinding the adapter does not animate page content.
        rv.itemAnimator = null
        val adapter = BetOddsPagerAdapter(onOddClick).also { oddsAdapter = it }
        rv.adapter = adapter
        // Detaches any earlier snap helper so that only one helper snaps this recycler.
        snapHelper?.attachToRecyclerView(null)
        PagerSnapHelper().also {
            it.attachToRecyclerView(rv)
            snapHelper = it
        }

        // Set up arrow click listeners
        previousButton?.setOnClickListener { scrollToPrevious() }
        nextButton?.setOnClickListener { scrollToNext() }

        // Removes before adding, so repeated calls (also from onAttachedToWindow) never register
        // the listener twice.
        attachOddsScrollListener()
        adapter.bind(event, viewModel)

        val pageCount = BetOddsPagerAdapter.calcPageCount(event)
        indicator?.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
        // With one page or none, the indicator is hidden and both arrows are gone.
        if (pageCount <= 1) setArrowVisibility(false, false)

        ensureIndicatorNavigator()
        binding.executePendingBindings()
    }

    private fun bindEvent(event: EventUiModel) {
        if (isInEditMode) return
        currentEvent = event
        event.buildBetTypeTitles()
        binding.setVariable(BR.m, event)
        binding.setVariable(BR.viewModel, viewModel)

        oddsAdapter?.bind(event, viewModel)

        val rv = recyclerView
        if (rv != null) {
            val pageCount = BetOddsPagerAdapter.calcPageCount(event)
            indicator?.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
            if (pageCount <= 1) setArrowVisibility(false, false)
            ensureIndicatorNavigator()
            // The page to show: with several pages it is the view model's stored page for the
            // current market type; otherwise the snapped page, then currentPage, then 0. Either
            // way the result goes through clampPageIndex.
            val targetPage = MatchListLeagueBetTypeHeader.clampPageIndex(
                event,
                if (hasMultiplePages(event)) {
                    viewModel.getMainMarketsPageIndexForCurrentMarketType()
                } else {
                    getSnappedPosition(rv).takeIf { it != RecyclerView.NO_POSITION } ?: currentPage.takeIf { it != RecyclerView.NO_POSITION } ?: 0
                }
            )
            // Suppression covers the scroll below and any idle sync before the posted reset runs,
            // so restoring a page is not echoed back to the view model.
            suppressPageCallback = true
            // Scrolls only when the pager is not already showing the target, or when nothing is
            // snapped yet (for example before the first layout).
            if (getSnappedPosition(rv) != targetPage || getSnappedPosition(rv) == RecyclerView.NO_POSITION) {
                scrollToPage(rv, targetPage)
            }
            currentPage = targetPage
            indicator?.onPageSelected(targetPage)
            updateLeagueHeader(event, targetPage)
            rv.post {
                suppressPageCallback = false
                updateNavArrows()
            }
        }

        binding.executePendingBindings()
    }

    /** 按统一页码恢复该对阵当前子盘（不写入 ViewModel） */
    fun selectGlobalPage(globalPage: Int) {
        if (layoutId != R.layout.item_match_list_event_bet_type || !::viewModel.isInitialized) return
        val event = currentEvent ?: return
        if (!hasMultiplePages(event)) return
        val rv = recyclerView ?: return
        val target = MatchListLeagueBetTypeHeader.clampPageIndex(event, globalPage)
        suppressPageCallback = true
        currentPage = target
        scrollToPage(rv, target)
        indicator?.onPageSelected(target)
        rv.post {
            suppressPageCallback = false
            updateNavArrows()
        }
    }

    /** 尚未设置 Navigator 时，显式安装自定义 Navigator */
    private fun ensureIndicatorNavigator() {
        val ind = indicator ?: return
        if (ind.navigator == null) {
            val navigator = OddsShapeDotNavigator(context)
            ind.navigator = navigator
            navigator.notifyDataSetChanged()
        }
    }

    private fun attachOddsScrollListener() {
        if (layoutId != R.layout.item_match_list_event_bet_type) return
        recyclerView?.let { rv ->
            rv.removeOnScrollListener(oddsScrollListener)
            rv.addOnScrollListener(oddsScrollListener)
        }
    }

    /** 仅支持 [LinearLayoutManager]，将目标页对齐到起始位置 */
    private fun scrollToPage(rv: RecyclerView, page: Int) {
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        lm.scrollToPositionWithOffset(page, 0)
    }

    private fun setArrowVisibility(showPrev: Boolean, showNext: Boolean) {
        previousButton?.visibility = if (showPrev) View.VISIBLE else View.GONE
        nextButton?.visibility = if (showNext) View.VISIBLE else View.GONE
    }

    private fun updateNavArrows() {
        if (layoutId != R.layout.item_match_list_event_bet_type) return
        val rv = recyclerView ?: return
        val event = currentEvent ?: return
        val pageCount = BetOddsPagerAdapter.calcPageCount(event)
        if (pageCount <= 1) {
            setArrowVisibility(false, false)
            return
        }
        if (rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            setArrowVisibility(false, false)
            return
        }
        updateArrowsForPage(getCurrentPage(rv), pageCount)
    }

    /**
     * Example with 3 pages: page 0 shows only the next arrow, page 1 shows both, and page 2 shows
     * only the previous arrow.
     */
    private fun updateArrowsForPage(page: Int, pageCount: Int) {
        setArrowVisibility(page > 0, page < pageCount - 1)
    }

    private fun scrollToPrevious() = scrollByPages(-1)

    private fun scrollToNext() = scrollByPages(1)

    /** 按页跳转，并把新页码同步到 ViewModel */
    private fun scrollByPages(pageDelta: Int) {
        val rv = recyclerView ?: return
        val event = currentEvent ?: return
        val pageCount = BetOddsPagerAdapter.calcPageCount(event)
        if (pageCount <= 1) return
        val current = getCurrentPage(rv)
        val target = MatchListLeagueBetTypeHeader.clampPageIndex(event, current + pageDelta)
        if (target == current) return
        scrollToPage(rv, target)
        currentPage = target
        indicator?.onPageSelected(target)
        updateLeagueHeader(event, target)
        updateArrowsForPage(target, pageCount)
        rv.post { updateNavArrows() }
        // The view model's mainMarketsBroadcastSourceIdentity holds this view's identity hash only
        // for the length of the set call; finally resets it to null even if the set throws.
        val sourceIdentity = System.identityHashCode(this)
        viewModel.mainMarketsBroadcastSourceIdentity = sourceIdentity
        try {
            viewModel.setMainMarketsPageIndexForCurrentMarketType(target)
        } finally {
            viewModel.mainMarketsBroadcastSourceIdentity = null
        }
    }

    /**
     * Starts at v itself and walks up the parent chain. Called with this view, it returns the
     * nearest enclosing list, not the inner odds recycler.
     */
    private fun findParentRecyclerView(v: View?): RecyclerView? {
        var current: View? = v
        while (current != null) {
            if (current is RecyclerView) return current
            val parent = current.parent
            current = if (parent is View) parent else null
        }
        return null
    }

    /** 沿 parent 向上查找，直到父节点为 RecyclerView，返回该子 View */
    private fun findRecyclerChild(v: View?): View? {
        var current: View? = v
        while (current != null) {
            val parent = current.parent
            if (parent is RecyclerView) return current
            current = if (parent is View) parent else null
        }
        return null
    }

    private fun hasMultiplePages(event: EventUiModel): Boolean {
        return BetOddsPagerAdapter.calcPageCount(event) > 1
    }

    /**
     * Walks backward from the item just above this row's adapter position down to index 0, and
     * returns the first league model that has the same leagueId and whose isLiveGroup matches the
     * event's isLive. Example: position 5 checks models 4, 3, 2, 1 and 0. Returns null when the
     * outer adapter is not a BindingAdapter or the row has no position.
     */
    private fun findLeagueModel(event: EventUiModel): LeagueUiModel? {
        val rv = findParentRecyclerView(this) ?: return null
        val holder = rv.findContainingViewHolder(findRecyclerChild(this) ?: return null) ?: return null
        val pos = holder.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) return null
        val adapter = rv.adapter as? BindingAdapter ?: return null
        val models = adapter.models ?: return null
        var index = pos - 1
        while (index > RecyclerView.NO_POSITION) {
            val model = models.getOrNull(index)
            if (model is LeagueUiModel && model.leagueId == event.leagueId && model.isLiveGroup == event.isLive) {
                return model
            }
            index--
        }
        return null
    }

    /**
     * Lets the league header above show the titles for the page this row is on; it is skipped in
     * the preview layout.
     */
    private fun updateLeagueHeader(event: EventUiModel, page: Int) {
        if (layoutId != R.layout.item_match_list_event_bet_type) return
        val league = findLeagueModel(event) ?: return
        MatchListLeagueBetTypeHeader.applyBetTypeTitles(league, event, page)
    }

    /**
     * 当前页：优先取 [getSnappedPosition]，其次 [currentPage]，都无效时为第 0 页。
     */
    private fun getCurrentPage(rv: RecyclerView): Int {
        return getSnappedPosition(rv).takeIf { it != RecyclerView.NO_POSITION }
            ?: currentPage.takeIf { it != RecyclerView.NO_POSITION }
            ?: 0
    }

    /**
     * Returns NO_POSITION before setupPager has created the snap helper or when no child can be
     * snapped.
     */
    private fun getSnappedPosition(rv: RecyclerView): Int {
        val lm = rv.layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
        val snapped = snapHelper?.findSnapView(lm) ?: return RecyclerView.NO_POSITION
        return lm.getPosition(snapped)
    }

    /** 拖拽/惯性滚动时，将滚动偏移映射为 [MagicIndicator.onPageScrolled] 驱动指示条动画 */
    private fun dispatchScrollProgress(rv: RecyclerView) {
        // Example: a first visible page 300px wide with left = -120 gives scrolledPx 120 and
        // offset 0.4. The offset is clamped to the range 0 to 1.
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        val position = lm.findFirstVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) return
        val child = lm.findViewByPosition(position) ?: return
        val width = child.width
        if (width <= 0) return
        val scrolledPx = -child.left
        val positionOffset = (scrolledPx.toFloat() / width).coerceIn(0f, 1f)
        indicator?.onPageScrolled(position, positionOffset, scrolledPx)
    }

    /** 滚动停止（SCROLL_STATE_IDLE）后按吸附位置同步当前页 */
    private fun syncPageFromScroll() {
        val rv = recyclerView ?: return
        // The runnable may still run after the view or the recycler has left the window; layout
        // queries are skipped in that case.
        if (!rv.isAttachedToWindow || !isAttachedToWindow) return
        val snapped = getSnappedPosition(rv)
        if (snapped == RecyclerView.NO_POSITION) return
        // Acts only when the settled page differs from the recorded one, so a swipe that snaps
        // back to the same page changes nothing.
        if (snapped != currentPage) {
            currentPage = snapped
            indicator?.onPageSelected(snapped)
            val event = currentEvent ?: return
            if (!suppressPageCallback && hasMultiplePages(event)) {
                val sourceIdentity = System.identityHashCode(this)
                viewModel.mainMarketsBroadcastSourceIdentity = sourceIdentity
                try {
                    viewModel.setMainMarketsPageIndexForCurrentMarketType(snapped)
                } finally {
                    viewModel.mainMarketsBroadcastSourceIdentity = null
                }
            }
            updateLeagueHeader(event, snapped)
        }
    }

    /**
     * Adds the scroll listener back after a detach, for example when the outer list reattaches a
     * recycled row.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachOddsScrollListener()
    }

    override fun onDetachedFromWindow() {
        // Drops the pending page sync and the listener so that no callbacks reach this view while
        // it is off-screen.
        recyclerView?.removeCallbacks(settledOddsPageRunnable)
        recyclerView?.removeOnScrollListener(oddsScrollListener)
        super.onDetachedFromWindow()
    }

}
