/*
 * Shows the detail page for one rebate bill. Route arguments injected by ARouter go to the view
 * model. The view model loads the bill and reports back through a detail state, one-off effects
 * and a refresh-finished signal, which initViews collects while the view is started.
 * setupRecyclerView must call bindArgs before loadBillDetail so the load sees the ids. Two
 * underlined texts either copy the order number or ask the view model for online service.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillDetailResponse
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.AccountDetailFanFrgBinding
import kotlinx.coroutines.launch

/**
 * 返水账目详情
 */
@Route(path = "/account/detail/fan;Fragment")
class BillFanFragment :
    Hilt_BillFanFragment<AccountDetailFanFrgBinding>() {

    /**
     * Filled from the "billID" route extra; stays empty when the caller passes none.
     */
    @JvmField
    @Autowired(name = "billID")
    var billID: String = ""

    /**
     * Falls back to 0 when the route carries no "billType" extra.
     */
    @JvmField
    @Autowired(name = "billType")
    var billType: Int = 0

    /**
     * Shown as the type title in bindDetail, taken from the route rather than from the loaded
     * detail.
     */
    @JvmField
    @Autowired(name = "billTitle")
    var billTitle: String = ""

    /**
     * 获取当前 ViewModel
     */
    private val viewModel: BillDetailViewModel by viewModels()

    override fun getCenterTitleRes(): Int {
        return R.string.account_detail
    }

    @OnClick(
        R.id.tv_sc_online,
        R.id.tv_copy
    )
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_sc_online -> viewModel.contactOnlineService()
            // Copies the order number as currently displayed, trimmed, so it reflects whatever
            // bindDetail last wrote.
            R.id.tv_copy -> UiUtils.copyToClipboard(
                context,
                binding?.tvOrderNo?.text?.trim().toString()
            )
        }
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): AccountDetailFanFrgBinding {
        return AccountDetailFanFrgBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {
        collectUiEvents(viewModel)

        // Each flow is collected in its own launch so one never-ending collect cannot block the
        // others; repeatOnLifecycle cancels all three on stop and restarts them on each start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.detailState.collect { detailState ->
                        if (detailState is BillDetailState.Base) {
                            bindDetail(detailState.detail)
                        }
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is BillDetailEffect.OpenOnlineService -> {
                                // Reached after the tv_sc_online click, once the view model emits
                                // OpenOnlineService; the effect's openType decides how the url is
                                // opened.
                                BrowserUtils.openByType(
                                    requireContext(),
                                    effect.openType,
                                    effect.url,
                                    getString(R.string.online_service)
                                )
                            }
                        }
                    }
                }
                launch {
                    // Every emission stops the refresh indicator, whatever the outcome of the
                    // load.
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    /**
     * 数据绑定
     *
     * @param billDetail 账单详情
     */
    private fun bindDetail(billDetail: BillDetailResponse) {
        // Does nothing when the binding is gone, such as after the view is destroyed.
        binding?.run {
            tvTypeTitle.text = billTitle
            tvAmountDetail.text = billDetail.amount
            // The result line is always the fixed success string, not a value from the response.
            tvResultDetail.text = getString(
                R.string.bill_suc
            )
            tvCreateTime.text = billDetail.countPeriod
            tvPfTime.text = billDetail.executeTime
            tvOrderNo.text = billDetail.billId
            tvTip.text = billDetail.remark
            // The tip tag is hidden when the remark is null or empty, so no label shows without
            // text.
            tvTipTag.visibility =
                if (TextUtils.isEmpty(billDetail.remark)) View.GONE else View.VISIBLE
            // When afterLocalAmount is empty, tvAccountMain keeps its previous text. Otherwise it
            // shows the amount in white at 14sp, followed by the account_after label in grey at
            // 11sp.
            if (!TextUtils.isEmpty(billDetail.afterLocalAmount)) {
                tvAccountMain.text = SpanUtils()
                    .append(billDetail.afterLocalAmount).setForegroundColor(getColorById(R.color.white))
                    .setFontSize(14, true)
                    .append(getString(R.string.account_after))
                    .setForegroundColor(getColorById(R.color.c_a2a4ad))
                    .setFontSize(11, true).create()
            }
            tvFan.text = billDetail.accountName
            tvPercent.text = billDetail.rebatePercent
            tvBet.text = billDetail.betAmount
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // 接收前面页面传递过来的数据
        viewModel.bindArgs(billID, billType)
        // 设置下划线
        binding?.run {
            // The underline flag is added to the existing paint flags, which stay set.
            tvCopy.paint.flags = tvCopy.paint.flags or Paint.UNDERLINE_TEXT_FLAG
            // Both links keep their existing paint flags and gain only the underline.
            tvScOnline.paint.flags = tvScOnline.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }

        // Runs after bindArgs, so the request uses this page's billID and billType.
        viewModel.loadBillDetail()
    }
}
