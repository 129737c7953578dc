/*
 * Shows one platform's bet records as a paged list, with a summary line of order count, stake and
 * win/loss. Router-injected arguments supply the platform bean and the time range.
 * setupRecyclerView pushes them, plus an initial sport filter, into BetPlatListViewModel, and page
 * requests from the base list are forwarded to that model. The model's flows then drive the list,
 * the refresh and load-more indicators, and the summary. On sport platforms a drop-down popup's
 * radio buttons change the settlement filter and trigger a refresh.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetListBean
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.adapter.BetPlatListRvAdapter
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.dialog.BetRecordTypeFilterDialog.FilterBetStatus
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.copyToClipboard
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.php.yahu.ui.widget.popupwindow.CommonPopupWindow
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentBetRecordPlatListBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.launch

/**
 * description：平台投注记录列表
 */
@Route(path = "/betRecord/betPlatList;Fragment")
class BetPlatListFragment :
    Hilt_BetPlatListFragment<FragmentBetRecordPlatListBinding>(),
    CommonPopupWindow.ViewInterface {

    //平台数据
    @JvmField
    @Autowired(name = "commonValue")
    var betListBean: BetListBean? = null

    //开始时间
    @JvmField
    @Autowired(name = "startTime")
    var startTime: String? = null

    //结束时间
    @JvmField
    @Autowired(name = "endTime")
    var endTime: String? = null

    //弹窗
    private var mPopupWindow: CommonPopupWindow? = null

    //状态筛选类型
    private var filterStatus: FilterBetStatus? = null

    private val viewModel: BetPlatListViewModel by viewModels()

    override fun getTitleType(): Int = 1

    override fun getTitleMode(): Int = 2

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentBetRecordPlatListBinding.inflate(inflater, parent, false)

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // Collection runs only while the view is at least STARTED and is cancelled on stop. Each
        // flow gets its own child coroutine because collect suspends indefinitely, so a single
        // coroutine would never reach the later flows.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.collect {
                        setPageData(it.isFirstPage, it.hasMoreData, it.items)
                        // Only first-page results end the pull-to-refresh indicator; later pages
                        // leave it untouched.
                        if (it.isFirstPage) {
                            stopRefreshing()
                        }
                    }
                }
                launch {
                    viewModel.loadMoreFailed.collect {
                        loadMoreFailed()
                    }
                }
                launch {
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
                launch {
                    viewModel.platSummary.collect {
                        // Totals from the model overwrite the values seeded from the bean in
                        // setupRecyclerView.
                        setPlatTotals(it.betOrders, it.betSum, it.profitSum)
                    }
                }
            }
        }
    }

    /**
     * Popup view callback: the three status radio buttons share one handler, and a tap on the
     * background view v_bg dismisses the popup.
     */
    override fun getChildView(view: View, layoutResId: Int) {
        view.findViewById<RadioButton>(R.id.filter_all_rb).setOnCheckedChangeListener { buttonView, isChecked ->
            onFilterChecked(buttonView, isChecked)
        }
        view.findViewById<RadioButton>(R.id.filter_settled_rb).setOnCheckedChangeListener { buttonView, isChecked ->
            onFilterChecked(buttonView, isChecked)
        }
        view.findViewById<RadioButton>(R.id.filter_not_settled_rb).setOnCheckedChangeListener { buttonView, isChecked ->
            onFilterChecked(buttonView, isChecked)
        }
        view.findViewById<View>(R.id.v_bg).setOnClickListener {
            closeFilterPopup(it)
        }
    }

    /**
     * The platform adapter is cast to the Any-typed adapter the base list expects. The cast is
     * unchecked, so the child-click handler below relies on the items being BetListBean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> = BetPlatListRvAdapter().apply {
        setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }
    } as BaseQuickAdapter<Any, *>

    override fun getEmptyViewResId(): Int {
        return R.layout.layout_bill_empty_view
    }

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadPage(pageIndex, pageSize)
    }

    @SuppressLint("StringFormatMatches")
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        betListBean?.let {
            mCenterTitleTv?.text = "${it.platform}投注"
            // Only platType "sport" gets a clickable filter label and starts with TYPE_ALL, sent
            // as "all". Other platforms send a null filter, and filterStatus stays null.
            if (it.platType == "sport") {//体育平台可以通过订单状态筛选
                binding?.betPlatListFilterTv?.isClickable = true
                filterStatus = FilterBetStatus.TYPE_ALL
                viewModel.setSportFilterType("all")
            } else {
                binding?.betPlatListFilterTv?.isClickable = false
                viewModel.setSportFilterType(null)
            }
            // Missing totals fall back to "0" orders and "0.00" for stake and profit, so the
            // summary shows zeros until platSummary is collected.
            val count = it.count ?: "0"
            val bet = it.bet ?: "0.00"
            val profit = it.profit ?: "0.00"
            setPlatTotals(count, bet, profit)
        }
        // Filter and query parameters reach the view model before super.setupRecyclerView, so they
        // are in place before the base list setup runs. A null bean passes a null platCode.
        viewModel.bindQueryParams(startTime, endTime, betListBean?.platCode)
        super.setupRecyclerView(savedInstanceState)
        recyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dp_10)
                .colorResId(R.color.color_262c44)
                .marginResId(
                    R.dimen.height_dimen_dp_70,
                    com.lihang.R.dimen.dp_15
                )
                .build()
        )
        // Taps on the filter label open the status popup anchored below betPlatListFilterView.
        setTriggerClickListeners({
            showFilterPopup(it)
        }, binding!!.betPlatListFilterTv)
    }

    /**------------------------投注状态选择----------------------------**/

    private fun showFilterPopup(view: View) {
        // The popup is built once, on the first tap, and then reused. setViewOnclickListener(this)
        // passes this fragment as the ViewInterface whose getChildView wires the popup layout.
        if (mPopupWindow == null)
            mPopupWindow =
                CommonPopupWindow
                    .Builder(context)
                    .setWidthAndHeight(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    .setOutsideTouchable(true)
                    .setView(R.layout.dialog_bet_records_status_filter).setViewOnclickListener(this)
                    .create()?.apply {
                        // Any dismissal, whether by a choice, by v_bg or by an outside touch,
                        // unchecks the filter label, so its checked state follows whether the
                        // popup is open.
                        setOnDismissListener {
                            resetFilterCheck()
                        }
                    }
        mPopupWindow?.showAsDropDown(binding?.betPlatListFilterView)
    }

    private fun resetFilterCheck() {
        binding?.betPlatListFilterTv?.isChecked = false
    }


    private fun onFilterChecked(bv: CompoundButton, isChecked: Boolean) {
        // Switching radio buttons also fires an unchecked event for the previous one. Those events
        // are ignored, so each choice applies one filter and dismisses the popup once.
        if (isChecked) {
            when (bv.id) {
                R.id.filter_all_rb -> {
                    applyFilterStatus(FilterBetStatus.TYPE_ALL)
                }

                R.id.filter_not_settled_rb -> {
                    applyFilterStatus(FilterBetStatus.TYPE_NOT_SETTLE)
                }

                R.id.filter_settled_rb -> {
                    applyFilterStatus(FilterBetStatus.TYPE_SETTLED)
                }
            }
            mPopupWindow?.dismiss()
        }
    }

    //关闭弹窗筛选菜单
    private fun closeFilterPopup(view: View) {
        mPopupWindow?.dismiss()
    }

    private fun onItemChildClick(
        adapter: BetPlatListRvAdapter,
        basicAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Child clicks copy the tapped record's betOrder to the clipboard; the cast assumes every
        // adapter item is a BetListBean.
        val item = basicAdapter.data[position] as BetListBean
        adapter.context?.let {
            it.copyToClipboard(item.betOrder)
        }
    }

    /**
     * 根据筛选下拉菜单的选项过滤订单数据
     */
    private fun applyFilterStatus(status: FilterBetStatus) {
        // Choosing the option already active only closes the popup. For example, picking "settled"
        // twice in a row triggers a single refresh.
        if (filterStatus != status) {
            updateFilterLabel(status)
            filterStatus = status
            // Statuses map to the query values "all", "Y" for settled and "N" for not settled.
            // onRefreshData then requests data with the new value.
            val sportType = when (status) {
                FilterBetStatus.TYPE_ALL -> "all"
                FilterBetStatus.TYPE_SETTLED -> "Y"
                FilterBetStatus.TYPE_NOT_SETTLE -> "N"
            }
            viewModel.setSportFilterType(sportType)
            onRefreshData()
        }
    }

    private fun updateFilterLabel(type: FilterBetStatus) {
        binding?.betPlatListFilterTv?.text = when (type) {
            FilterBetStatus.TYPE_ALL -> getString(R.string.all_cn)
            FilterBetStatus.TYPE_SETTLED -> getString(R.string.already_settled)
            FilterBetStatus.TYPE_NOT_SETTLE -> getString(R.string.not_settled)
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun setPlatTotals(count: String?, bet: String?, profit: String?) {
        // The count and stake are filled in through getString's own format arguments, while the
        // win/loss text is formatted with profit through String.format.
        binding?.betPlatRecordsTotalTv?.text = String.format(
            getString(R.string.bet_records_total_format, count, bet)
        )
        binding?.betPlatRecordsWinLoseTv?.text = String.format(
            getString(R.string.bet_records_win_lose_format),
            profit
        )
    }

}
