/*
 * Shows the signed-in user's bet records as a paged list under a row of period tabs, with a
 * summary line of order count, total stake and win/loss. Tapping a tab maps its index to a
 * QueryDateTimeType, hands it to the view model and refreshes the list. The view model's flows
 * feed pages, refresh and load-more outcomes and the summary back here while the view is at least
 * started. Tapping a record opens the per-platform bet list for that record and the view model's
 * current start and end times.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.local.QueryDateTimeType
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetListBean
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.adapter.BetRecordsRvAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentBetRecordsBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 投注记录
 */
@Route(path = "/account/betRecord;Fragment")
@AndroidEntryPoint
class BetRecordsFragment: Hilt_BetRecordsFragment<FragmentBetRecordsBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentBetRecordsBinding {
        // attachToParent is false because the base class places the returned root itself.
        return FragmentBetRecordsBinding.inflate(inflater, parent, false)
    }

    private val viewModel: BetRecordsViewModel by viewModels()

    /**
     * Holds the selected period; it starts at today and is reset by each tab tap before it is
     * passed to the view model.
     */
    private var dateType: QueryDateTimeType = QueryDateTimeType.TYPE_TODAY

    /**
     * The tab count and titles both come from this array, so the tabs and their index-to-period
     * mapping below depend on its order.
     */
    private val periodTabsLazy : Array<String> by lazy {
        resources.getStringArray(R.array.record_period_tabs)
    }

    @SuppressLint("StringFormatMatches")
    private fun updateSummary(orderCount: Int, betTotal: String, profit: String) {
        binding?.betRecordsTotalTv?.text = getString(
            R.string.bet_records_total_format, orderCount.toString(), betTotal
        ).format()
        // The win/loss string is a format template filled with the profit text.
        binding?.betRecordsWinLoseTv?.text = getString(R.string.bet_records_win_lose_format).format(profit)
    }


    override fun getCenterTitleRes(): Int = R.string.bet_record

    override fun getTitleType(): Int = 1

    override fun observeViewModel() {
        collectUiEvents(viewModel)

        // Each flow is collected in its own child coroutine because collect suspends;
        // repeatOnLifecycle cancels all four when the view stops and restarts them when it starts
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.listResult.collect { result ->
                    setPageData(result.isFirstPage, result.hasMoreData, result.items)
                    // Only a first-page result ends the pull-to-refresh state; later pages leave
                    // it alone.
                    if (result.isFirstPage) {
                        stopRefreshing()
                    }
                } }
                launch { viewModel.loadMoreFailed.collect {
                    loadMoreFailed()
                } }
                launch { viewModel.refreshFinished.collect {
                    stopRefreshing()
                } }
                launch { viewModel.betSummary.collect {
                    updateSummary(it.orderCount, it.betTotal, it.profit)
                } }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        val adapter = BetRecordsRvAdapter()
        adapter.setOnItemClickListener { adp, _, position ->
            val bean = adp.data[position] as BetListBean
            // Expected to hold the start time at index 0 and the end time at index 1, so it must
            // have at least two entries.
            val commonData = viewModel.currentQueryTimeRange
            // The routed fragment gets the tapped record and the time range and is pushed with the
            // tag "plat_bet_list".
            val fragment = buildPostcard("/betRecord/betPlatList;Fragment")
                .withSerializable("commonValue", bean)
                .withString("startTime", commonData[0])
                .withString("endTime", commonData[1])
                .navigation() as BaseFragment<*, *>
            pushFragment(fragment, "plat_bet_list")
        }
        // The adapter's own item type is widened to Any to match the base class signature; the
        // click handler casts each item back to BetListBean.
        @Suppress("UNCHECKED_CAST")
        return adapter as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewResId(): Int = R.layout.layout_bill_empty_view

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadPage(pageIndex, pageSize)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // The view model gets the current period before the base setup runs.
        viewModel.setDateType(dateType)
        super.initViewsAndEvents(savedInstanceState)
        binding?.betRecordFilterMi?.apply {
            // Adjust mode spreads the tabs across the full width of the indicator.
            navigator = CommonNavigator(this@BetRecordsFragment.context).also { navigator ->
                navigator.setAdjustMode(true)
                navigator.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int = periodTabsLazy.size

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return object : LinePagerIndicator(context) {
                            override fun onPageSelected(position: Int) {
                                // No pager is attached, so a scroll with zero offset is reported
                                // to move the line straight to the selected tab.
                                onPageScrolled(position, 0f, 0)
                            }
                        }.apply {
                            // MODE_EXACTLY keeps the line at the fixed 30 dp width whatever the
                            // title width is.
                            mode = LinePagerIndicator.MODE_EXACTLY
                            lineWidth = SizeUtils.dp2px(30f).toFloat()
                            lineHeight = SizeUtils.dp2px(2f).toFloat()
                            roundRadius = 2f
                            setColors(UiUtils.getColorById(R.color.color_c8a96f))
                        }
                    }


                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return object :ColorTransitionPagerTitleView(context) {
                            /**
                             * The selected and deselected colors are set outright, so titles
                             * switch color at once instead of blending.
                             */
                            override fun onSelected(index: Int, totalCount: Int) {
                                setTextColor(UiUtils.getColorById(R.color.color_c8a96f))
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                setTextColor(UiUtils.getColorById(R.color.color_e1e9ff))
                            }

                        }.apply {
                            (this as ColorTransitionPagerTitleView).also { titleView ->
                                titleView.text = periodTabsLazy[index]
                                titleView.normalColor = UiUtils.getColorById(R.color.color_e1e9ff)
                                titleView.selectedColor = UiUtils.getColorById(R.color.color_c8a96f)
                                titleView.setTextSize(14f)
                                titleView.setOnClickListener {
                                    // With no pager to drive it, the indicator is told of the
                                    // selection directly so the line and title colors follow the
                                    // tap.
                                    binding?.betRecordFilterMi?.onPageSelected(index)
                                    // For example, tapping index 2 selects TYPE_IN_SEVEN; any
                                    // index above 3 falls back to today.
                                    dateType = when(index) {
                                        0 -> QueryDateTimeType.TYPE_TODAY
                                        1 -> QueryDateTimeType.TYPE_YESTERDAY
                                        2 -> QueryDateTimeType.TYPE_IN_SEVEN
                                        3 -> QueryDateTimeType.TYPE_IN_THIRTY
                                        else -> QueryDateTimeType.TYPE_TODAY
                                    }
                                    viewModel.setDateType(dateType)
                                    // The list is refreshed only when the view model's
                                    // lastDateTimeType differs from the newly chosen period.
                                    if (viewModel.lastDateTimeType != dateType) {
                                        onRefreshData()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each row gets a 1 dp divider inset 70 dp on the left and 15 dp on the right.
        recyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.line_dimen_dp_1)
                .colorResId(R.color.color_262c44)
                .marginResId(R.dimen.height_dimen_dp_70, com.lihang.R.dimen.dp_15)
                .build()
        )
    }

}
