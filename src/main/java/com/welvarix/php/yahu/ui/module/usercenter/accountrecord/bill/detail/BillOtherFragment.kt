/*
 * Shows the detail of one bill record, with the bill id, type and title injected by the router
 * into the fields below. setupRecyclerView passes the id and type to the view model with bindArgs
 * and then calls loadBillDetail, so the view model has the arguments before the load starts.
 * observeViewModel collects three view-model flows while the view is started: detail state, which
 * is rendered, effects, which open the online service page, and refresh completion, which stops
 * the refresh indicator. The two clickable texts copy the shown order number or ask the view model
 * to contact online service.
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
import com.welvarix.yahu.databinding.AccountDetailOtherFrgBinding
import kotlinx.coroutines.launch

@Route(path = "/account/detail/other;Fragment")
class BillOtherFragment : Hilt_BillOtherFragment<AccountDetailOtherFrgBinding>() {

    /**
     * Scoped to this fragment, so the collectors and the click handler all talk to the same
     * instance.
     */
    private val viewModel: BillDetailViewModel by viewModels()

    /**
     * Set from the "billID" router extra; it stays empty if the extra is absent and is passed to
     * bindArgs unchanged.
     */
    @JvmField
    @Autowired(name = "billID")
    var billId: String = ""

    @JvmField
    @Autowired(name = "billType")
    var billType: Int = 0

    /**
     * Used only as the heading in renderDetail and never taken from the response.
     */
    @JvmField
    @Autowired(name = "billTitle")
    var billTitle: String = ""

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): AccountDetailOtherFrgBinding {
        return AccountDetailOtherFrgBinding.inflate(inflater, parent, false)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // Each child launch collects one flow concurrently; repeatOnLifecycle cancels all three
        // when the view falls below STARTED and launches them again when it is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.detailState.collect { state ->
                        if (state is BillDetailState.Base) {
                            renderDetail(state.detail)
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

    @OnClick(R.id.tv_copy, R.id.tv_sc_online)
    fun onViewClick(view: View) {
        when (view.id) {
            // Copies the order number as currently displayed, which renderDetail fills from
            // data.billId.
            R.id.tv_copy -> UiUtils.copyToClipboard(context, binding?.tvOrderNo?.text?.trim().toString())
            R.id.tv_sc_online -> viewModel.contactOnlineService()
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Bound here so that loadBillDetail at the end of this method runs with this bill's id and
        // type.
        viewModel.bindArgs(billId, billType)
        // The underline flag is added to the existing paint flags, which stay set.
        binding?.tvCopy?.paint?.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        binding?.tvScOnline?.paint?.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        viewModel.loadBillDetail()
    }

    private fun renderDetail(data: BillDetailResponse) {
        binding?.tvTypeTitle?.text = billTitle
        binding?.tvAmountDetail?.text = data.amount
        binding?.tvResultDetail?.text = getString(R.string.bill_suc)
        binding?.tvAccountBd?.text = data.accountName
        binding?.tvCreateTime?.text = data.billCreateTime
        binding?.tvOrderNo?.text = data.billId
        binding?.tvTip?.text = data.remark
        // Only the tag is hidden when the remark is null or empty; the tip text is still assigned.
        binding?.tvTipTag?.visibility = if (data.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
        // When afterLocalAmount is empty the main account text is left unchanged. Otherwise, for
        // "12.50" it shows "12.50" in white at 14dp followed by the account_after label in grey at
        // 11dp.
        if (!TextUtils.isEmpty(data.afterLocalAmount)) {
            binding?.tvAccountMain?.text = SpanUtils()
                .append(data.afterLocalAmount)
                .setForegroundColor(getColorById(R.color.white))
                .setFontSize(14, true)
                .append(getString(R.string.account_after))
                .setForegroundColor(getColorById(R.color.c_a2a4ad))
                .setFontSize(11, true)
                .create()
        }
    }

    override fun getTitleType() = 1

    override fun getCenterTitleRes() = R.string.account_detail

}
