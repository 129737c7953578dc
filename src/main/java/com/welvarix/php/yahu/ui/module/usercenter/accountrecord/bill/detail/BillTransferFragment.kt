/*
 * Shows the detail of one transfer bill, which BillDetailViewModel loads and exposes as state.
 * initViews collects three flows while the view is at least STARTED: the detail state, one-off
 * effects and the refresh-finished signal. These bind the detail into the layout, open the
 * online-service page and stop the refresh indicator. setupRecyclerView passes the routed bill id
 * and type to the view model before it asks for the load. Clicks either copy the shown order
 * number or ask the view model to contact online service.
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
import com.welvarix.yahu.databinding.AccountDetailTransferFrgBinding
import kotlinx.coroutines.launch

@Route(path = "/account/detail/transfer;Fragment")
class BillTransferFragment : Hilt_BillTransferFragment<AccountDetailTransferFrgBinding>() {

    private val viewModel: BillDetailViewModel by viewModels()

    /**
     * Filled from the "billID" route argument by the ARouter injector, and stays empty when that
     * argument is missing.
     */
    @JvmField
    @Autowired(name = "billID")
    var billId: String = ""

    /**
     * Stays 0 when no "billType" argument is given.
     */
    @JvmField
    @Autowired(name = "billType")
    var billType: Int = 0

    override fun getTitleType(): Int = 1
    override fun getCenterTitleRes(): Int = R.string.account_detail

    override fun initViews() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels all three collectors when the view drops below STARTED and
            // restarts them when it is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.detailState.collect { state ->
                        if (state is BillDetailState.Base) {
                            bindBillDetail(state.detail)
                        }
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is BillDetailEffect.OpenOnlineService -> {
                                BrowserUtils.openByType(
                                    requireContext(),
                                    effect.openType,
                                    effect.url,
                                    getString(R.string.online_service),
                                )
                            }
                        }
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

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): AccountDetailTransferFrgBinding =
        AccountDetailTransferFrgBinding.inflate(inflater, container, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Placed before loadBillDetail below so the view model already holds the bill id and type
        // when the load is requested.
        viewModel.bindArgs(billId, billType)
        // Combining the flags with or adds the underline while keeping any paint flags already
        // set.
        binding?.tvCopy?.paint?.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        binding?.tvScOnline?.paint?.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        viewModel.loadBillDetail()
    }

    @OnClick(R.id.tv_copy, R.id.tv_sc_online)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_copy -> {
                // Copies the order number as currently shown, trimmed of surrounding whitespace.
                UiUtils.copyToClipboard(context, binding?.tvOrderNo?.text?.trim().toString())
            }
            R.id.tv_sc_online -> {
                viewModel.contactOnlineService()
            }
        }
    }

    private fun bindBillDetail(data: BillDetailResponse) {
        binding?.tvTypeTitle?.text = data.title
        binding?.tvAmountDetail?.text = data.amount
        binding?.tvResultDetail?.text = getString(R.string.bill_suc)
        binding?.tvCreateTime?.text = data.billCreateTime
        binding?.tvOrderNo?.text = data.billId
        binding?.tvTip?.text = data.remark
        // The remark label is hidden when the remark is null or empty.
        binding?.tvTipTag?.visibility = if (TextUtils.isEmpty(data.remark)) View.GONE else View.VISIBLE
        // Without an after-transfer local amount, tvAccountMain keeps its earlier text. Otherwise
        // it shows the amount in white at 14dp, followed by the account_after label in c_a2a4ad at
        // 11dp.
        if (!TextUtils.isEmpty(data.afterLocalAmount)) {
            binding?.tvAccountMain?.text =
                SpanUtils().append("${data.afterLocalAmount}")
                    .setForegroundColor(getColorById(R.color.white))
                    .setFontSize(14, true)
                    .append(getString(R.string.account_after))
                    .setForegroundColor(getColorById(R.color.c_a2a4ad))
                    .setFontSize(11, true)
                    .create()
        }
        binding?.tvOut?.text = data.source
        binding?.tvIn?.text = data.target
    }
}
