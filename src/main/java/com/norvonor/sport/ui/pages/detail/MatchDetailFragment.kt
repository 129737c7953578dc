package com.norvonor.sport.ui.pages.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.sport.databinding.FragmentMatchDetailBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisFragment
import com.norvonor.sport.ui.utils.ViewPager2Helper
import com.norvonor.sport.ui.widget.indicator.AppNavigatorAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The markets of the event in [MatchDetailActivity]: one tab and one [MatchDetailHandicapFragment]
 * page per market group (all, handicap, goals, ...), refreshed with each markets response, and a
 * last tab with the event's analysis ([MatchAnalysisFragment]).
 */
class MatchDetailFragment : BaseFragment() {
    lateinit var binding: FragmentMatchDetailBinding

    val viewModel: MatchDetailViewModel by activityViewModels()

    /** The market groups shown, the first one holding every market. */
    val marketUiModels = mutableListOf<MarketUiModel>()

    /** Markets for the current page that arrived while it was not resumed; it applies them on resume. */
    var pendingMarketList: List<Market>? = null

    var currentPageIndex = 0
        private set

    private val pages = mutableListOf<MatchDetailHandicapFragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMatchDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPageIndex = position
            }
        })
        viewModel.eventUiModel.get()?.let { updateOdds(it, viewModel.latestBetTypeCategoryItems) }
    }

    /**
     * Shows the market groups of a markets response. The tabs and pages are built again only
     * when the groups change; otherwise each page gets its new markets.
     */
    fun updateOdds(uiModel: EventUiModel?, items: List<MarketUiModel>?) {
        if (!::binding.isInitialized) return
        uiModel?.let { binding.setEvent(it) }
        val groups = items.orEmpty()
        if (binding.viewPager.adapter == null || groups.map { it.title } != marketUiModels.map { it.title }) {
            marketUiModels.clear()
            marketUiModels.addAll(groups)
            buildPages()
        } else {
            marketUiModels.clear()
            marketUiModels.addAll(groups)
            groups.forEachIndexed { index, group ->
                val page = pages.getOrNull(index) ?: return@forEachIndexed
                if (index == currentPageIndex && !page.isResumed) {
                    pendingMarketList = group.marketList
                } else {
                    page.setMarkets(group.marketList)
                }
            }
        }
    }

    private fun buildPages() {
        pages.clear()
        marketUiModels.forEachIndexed { index, group ->
            pages.add(MatchDetailHandicapFragment().also { it.initWithData(this, group.marketList, index) })
        }
        // after the market groups, the event's analysis (status, data, lineup, odds)
        val event = viewModel.eventUiModel.get()
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size + if (event != null) 1 else 0

            override fun createFragment(position: Int): Fragment = pages.getOrNull(position) ?: MatchAnalysisFragment.newInstance(event!!)
        }
        binding.indicator.navigator = CommonNavigator(context).apply {
            val titles = marketUiModels.map { it.title } + listOfNotNull(event?.let { "分析" })
            adapter = AppNavigatorAdapter(titles, binding.indicator, binding.viewPager, 0)
        }
        ViewPager2Helper.bindMagicIndicator(binding.indicator, binding.viewPager)
        currentPageIndex = binding.viewPager.currentItem
    }

    /** The combo selections changed: the visible markets are drawn again with their new state. */
    fun refreshBetSlip() {
        pages.getOrNull(currentPageIndex)?.takeIf { it.isAdded }?.let { page ->
            marketUiModels.getOrNull(currentPageIndex)?.let { page.setMarkets(it.marketList) }
        }
    }

    /** Shows the latest markets of the view model again. */
    fun refresh() {
        updateOdds(viewModel.eventUiModel.get(), viewModel.latestBetTypeCategoryItems)
    }
}
