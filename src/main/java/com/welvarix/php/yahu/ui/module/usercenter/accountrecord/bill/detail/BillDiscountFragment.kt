/*
 * Shows a discount bill's detail. The route fields are passed to the view model in
 * setupRecyclerView, which then starts loading the detail. observeViewModel collects three flows
 * while the view is at least STARTED: detail state fills the views, effects open the online
 * service page, and refresh completion stops the refresh indicator. Clicks either copy the shown
 * order number or ask the view model to contact online service. The depositBill flag and the bill
 * title decide which amount groups are visible.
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
import com.welvarix.yahu.databinding.AccountDetailDiscountFrgBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/account/detail/discount;Fragment")
@AndroidEntryPoint
class BillDiscountFragment : Hilt_BillDiscountFragment<AccountDetailDiscountFrgBinding>() {
    private val viewModel: BillDetailViewModel by viewModels()

    /**
     * Filled from the route extra named billID and passed to viewModel.bindArgs together with
     * billType.
     */
    @Autowired(name = "billID")
    @JvmField
    var billId = ""


    /**
     * In renderDetail, a value of 3 fills tvIn from detail.target, and any other value uses
     * transferToAccount.
     */
    @Autowired(name = "billType")
    @JvmField
    var billType = 0

    @Autowired(name = "billTitle")
    @JvmField
    var billTitle = ""

    /**
     * When true, renderDetail shows the discount group with its transfer and rebate fields and the
     * after-amount line.
     */
    @Autowired(name = "depositBill")
    @JvmField
    var depositBill = false

    override fun getCenterTitleRes(): Int {
        return R.string.account_detail
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // The three child collectors are cancelled when the view drops below STARTED and are
            // started again when it returns, so nothing touches the binding while the view is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.detailState.collect { state ->
                        (state as? BillDetailState.Base)?.let {
                            renderDetail(it.detail)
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
                                    getString(R.string.online_service)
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
        container: ViewGroup?
    ): AccountDetailDiscountFrgBinding {
        return AccountDetailDiscountFrgBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // The arguments are bound before loadBillDetail is called at the end of this method.
        viewModel.bindArgs(billId, billType)
        binding?.apply {
            // The underline flag is added to the existing paint flags, which stay set.
            tvCopy.paint.flags = tvCopy.paint.flags or Paint.UNDERLINE_TEXT_FLAG
            tvScOnline.paint.flags = tvScOnline.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }
        viewModel.loadBillDetail()
    }

    @OnClick(R.id.tv_copy, R.id.tv_sc_online)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_copy -> {
                // Copies the order number currently shown in tvOrderNo, trimmed of surrounding
                // whitespace.
                UiUtils.copyToClipboard(context, binding?.tvOrderNo?.text?.trim().toString())
            }

            R.id.tv_sc_online -> {
                viewModel.contactOnlineService()
            }

            else -> {}
        }
    }

    /**
     * The amount group is made visible even when afterLocalAmount is empty. In that case
     * tvAccountMain keeps its existing text.
     */
    private fun showAfterAmount(detail: BillDetailResponse) {
        binding?.groupMainAmount?.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(detail.afterLocalAmount)) {
            // For an afterLocalAmount of "120.00", this builds "120.00" in white at 14 followed by
            // the account_after label in grey at 11, both as dp sizes.
            binding?.tvAccountMain?.text = SpanUtils()
                .append(detail.afterLocalAmount)
                .setForegroundColor(getColorById(R.color.white))
                .setFontSize(14, true)
                .append(getString(R.string.account_after))
                .setForegroundColor(getColorById(R.color.c_a2a4ad))
                .setFontSize(11, true)
                .create()
        }

    }

    private fun renderDetail(detail: BillDetailResponse) {
        binding?.tvTypeTitle?.text = billTitle
        binding?.apply {
            tvAmountDetail.text = detail.amount
            tvResultDetail.text = getString(R.string.bill_suc)
            tvSmResult.text = detail.discountTitle
            tvCreateTime.text = detail.billCreateTime
            tvOrderNo.text = detail.billId
            tvTip.text = detail.remark
            tvTip.visibility = if (TextUtils.isEmpty(detail.remark)) View.GONE else View.VISIBLE
            // This tvIn value stands only for non-deposit bills. For deposit bills it is
            // overwritten with transferToAccount a few lines below.
            if (billType == 3) {
                binding?.tvIn?.text = detail.target
            } else {
                binding?.tvIn?.text = detail.transferToAccount
            }
            if (depositBill) {
                groupDiscount.visibility = View.VISIBLE
                tvOut.text = detail.transferFromAccount
                tvIn.text = detail.transferToAccount
                tvInAmount.text = detail.cashInAmount
                tvInPercent.text = detail.rebatePercent
                tvGiveAmount.text = detail.giftAmount
                tvAmount.text = detail.actuallyArrivedAmount
                showAfterAmount(detail)
            } else {
                // Non-deposit bills show the after-amount line only when their title contains the
                // bill_vip text. In this branch groupDiscount is left as it is, while the else
                // branch hides both groups.
                if (!TextUtils.isEmpty(detail.title) && detail.title.orEmpty()
                        .contains(getString(R.string.bill_vip))
                ) {
                    showAfterAmount(detail)
                } else {
                    groupMainAmount.visibility = View.GONE
                    groupDiscount.visibility = View.GONE
                }
            }
        }
    }
}
