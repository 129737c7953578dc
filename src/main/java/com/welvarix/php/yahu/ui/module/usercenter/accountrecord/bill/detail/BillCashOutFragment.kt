/*
 * Shows the details of a single cash-out bill. ARouter injects billId and billType, and
 * setupRecyclerView passes them to BillDetailViewModel before starting the load. initViews
 * collects the view model's detail state, one-shot effects and refresh-finished signal while the
 * view is at least STARTED. A CashOut state is drawn by bindDetail, which fills the text fields
 * and the split-amount list, then picks a status panel from billStatus. Clicks either copy the
 * order number or ask the view model for online service, whose effect opens a browser page.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillCashOutDetailResponse
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail.WithdrawalDetailAmountAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.AccountDetailCashOutFrgBinding
import kotlinx.coroutines.launch

@Route(path = "/account/detail/cashOut;Fragment")
class BillCashOutFragment :
    Hilt_BillCashOutFragment<AccountDetailCashOutFrgBinding>() {

    /**
     * Injected by ARouter from the "billType" extra and forwarded unchanged to bindArgs; it stays
     * 0 when the extra is absent.
     */
    @Autowired(name = "billType")
    @JvmField
    var billType: Int = 0

    private val viewModel: BillDetailViewModel by viewModels()

    /**
     * Injected from the "billID" extra; if the extra is missing, the empty default is what
     * bindArgs receives.
     */
    @Autowired(name = "billID")
    @JvmField
    var billId: String = ""

    override fun getCenterTitleRes(): Int = R.string.account_detail

    override fun getTitleType(): Int = 1

    override fun initViews() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels all three child collectors when the view drops below
            // STARTED and relaunches them on return, so no binding updates run while the fragment
            // is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only CashOut states are drawn here; every other BillDetailState variant is
                    // ignored by this screen.
                    viewModel.detailState.collect { state ->
                        if (state is BillDetailState.CashOut) {
                            bindDetail(state.detail)
                        }
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is BillDetailEffect.OpenOnlineService -> {
                                // effect.openType decides how effect.url is opened, and the
                                // online_service string is passed as the page title.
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
                        // Each emission ends the refreshing indicator, whether or not a new detail
                        // state arrived with it.
                        stopRefreshing()
                    }
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AccountDetailCashOutFrgBinding {
        return AccountDetailCashOutFrgBinding.inflate(inflater, container, false)
    }

    /**
     * Butter Knife routes both ids to this one handler, and the when below dispatches on the
     * clicked view's id.
     */
    @OnClick(R.id.tv_copy, R.id.tv_sc_online)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_copy -> {
                // Copies the order number as it is currently displayed, trimmed, rather than
                // reading it again from the response.
                UiUtils.copyToClipboard(
                    context,
                    binding?.tvOrderNo?.text?.trim().toString()
                )
            }
            R.id.tv_sc_online -> {
                viewModel.contactOnlineService()
            }
        }
    }

    /**
     * Writes every field from the response straight into the binding, and every call is null-safe,
     * so nothing happens once the view is destroyed.
     */
    private fun bindDetail(response: BillCashOutDetailResponse) {
        binding?.tvTypeTitle?.text = response.title

        binding?.tvAmountDetail?.text = response.cashOutAmount
        binding?.tvResultDetail?.text = response.billStatusStr

        binding?.tvBank?.text = response.bankName
        binding?.tvCreateTime?.text = response.billCreateTime
        binding?.tvOrderNo?.text = response.billId

        binding?.tvTip?.text = response.remark
        // The tip label is hidden when remark is null or empty, so the label never appears without
        // text beside it.
        binding?.tvTipTag?.visibility = if (TextUtils.isEmpty(response.remark)) View.GONE else View.VISIBLE

        // 拆单金额列表
        if (!response.ext10.isNullOrEmpty()) {
            // When ext10 has entries, the split-amount section is shown, and each bind installs a
            // new layout manager and a new adapter over that list.
            binding?.llSeparateOrder?.visibility = View.VISIBLE
            binding?.rvSeparateAmount?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = WithdrawalDetailAmountAdapter(response.ext10 as MutableList<String>)
            }
        } else {
            binding?.llSeparateOrder?.visibility = View.GONE
        }

        // Each listed status sets both groups and all three status views explicitly, so binding
        // again with a different status leaves no stale panel; any unlisted status changes none of
        // them.
        when (response.billStatus) {
            // -1 关闭状态
            -1 -> {
                binding?.groupStatus?.visibility = View.VISIBLE
                binding?.groupSuc?.visibility = View.GONE

                // These status views are looked up by id from the root instead of through binding
                // fields, and the ?. chain makes a missing id a no-op.
                binding?.root?.findViewById<View>(R.id.v_status_close)?.visibility = View.VISIBLE
                binding?.root?.findViewById<View>(R.id.v_status_ing_out)?.visibility = View.GONE
                binding?.root?.findViewById<View>(R.id.v_status_ing_sh)?.visibility = View.GONE

                binding?.tvResultDetail?.setTextColor(getColorById(R.color.account_red_color))

                binding?.root?.findViewById<TextView>(R.id.tv_order_unpass_create_time)?.text =
                    response.billCreateTime
            }

            // 1 出款中，显示预计出款时间
            1 -> {
                binding?.groupStatus?.visibility = View.VISIBLE
                binding?.groupSuc?.visibility = View.GONE

                binding?.root?.findViewById<View>(R.id.v_status_ing_out)?.visibility = View.VISIBLE
                binding?.root?.findViewById<View>(R.id.v_status_ing_sh)?.visibility = View.GONE
                binding?.root?.findViewById<View>(R.id.v_status_close)?.visibility = View.GONE

                binding?.tvResultDetail?.setTextColor(getColorById(R.color.account_list_yellow))

                binding?.root?.findViewById<TextView>(R.id.tv_order_ing_create_time)?.text =
                    response.billCreateTime

                // 截取 "-" 之后到最后一个 ":" 之前的部分
                var expectT = response.expectedCashOutTime
                // The trim runs only when both "-" and ":" are present; for "a-b:c:d",
                // indexOf("-") is 1 and lastIndexOf(":") is 5, so substring(2, 5) gives "b:c".
                // Otherwise the raw value is used.
                if (!expectT.isNullOrEmpty() && expectT.contains("-") && expectT.contains(":")) {
                    expectT =
                        expectT.substring(expectT.indexOf("-") + 1, expectT.lastIndexOf(":"))
                }
                // The tip is built as bill_yj, then the trimmed time, then bill_yj_ck.
                binding?.root?.findViewById<TextView>(R.id.tv_order_result_tip)?.text =
                    getString(R.string.bill_yj) + expectT + getString(R.string.bill_yj_ck)

            }

            // 2 出款成功，显示出款时间和变动后金额
            2 -> {
                binding?.groupStatus?.visibility = View.GONE
                binding?.groupSuc?.visibility = View.VISIBLE

                binding?.root?.findViewById<View>(R.id.v_status_ing_out)?.visibility = View.GONE
                binding?.root?.findViewById<View>(R.id.v_status_ing_sh)?.visibility = View.GONE
                binding?.root?.findViewById<View>(R.id.v_status_close)?.visibility = View.GONE
                binding?.tvResultDetail?.setTextColor(getColorById(R.color.account_list_green))

                // The execute time goes into the success group, which is the only group made
                // visible in this branch.
                binding?.tvOutTime?.text = response.executeTime

                // The balance line is rewritten only when afterLocalAmount is non-empty; otherwise
                // tvAccountMain keeps whatever it showed before. The amount is drawn white at
                // 14dp, followed by the account_after text in grey at 11dp, since the true flag
                // makes the sizes dp.
                if (!TextUtils.isEmpty(response.afterLocalAmount)) {
                    binding?.tvAccountMain?.text = SpanUtils()
                        .append(response.afterLocalAmount)
                        .setForegroundColor(getColorById(R.color.white))
                        .setFontSize(14, true)
                        .append(getString(R.string.account_after))
                        .setForegroundColor(getColorById(R.color.c_a2a4ad))
                        .setFontSize(11, true)
                        .create()
                }
            }

            // 0、3 审核中，显示预计审核时间
            0, 3 -> {
                binding?.groupStatus?.visibility = View.VISIBLE
                binding?.groupSuc?.visibility = View.GONE

                binding?.root?.findViewById<View>(R.id.v_status_ing_sh)?.visibility = View.VISIBLE
                binding?.root?.findViewById<View>(R.id.v_status_ing_out)?.visibility = View.GONE
                binding?.root?.findViewById<View>(R.id.v_status_close)?.visibility = View.GONE
                binding?.tvResultDetail?.setTextColor(getColorById(R.color.account_list_yellow))

                binding?.root?.findViewById<TextView>(R.id.tv_order_sh_ing_create_time)?.text =
                    response.billCreateTime

                // 截取 "-" 之后到最后一个 ":" 之前的部分
                var expectT = response.expectedReviewTime
                // Same trim as in the expectedCashOutTime branch, applied here to the review time.
                if (!expectT.isNullOrEmpty() && expectT.contains("-") && expectT.contains(":")) {
                    expectT =
                        expectT.substring(expectT.indexOf("-") + 1, expectT.lastIndexOf(":"))
                }
                // The tip is built from the same prefix, ending with bill_yj_sh instead of
                // bill_yj_ck.
                binding?.root?.findViewById<TextView>(R.id.tv_order_sh_ing_tip)?.text =
                    getString(R.string.bill_yj) + expectT + getString(R.string.bill_yj_sh)
            }

        }

    }

    /**
     * super runs first, then bindArgs has to come before loadBillDetail, so that the load uses the
     * injected id and type.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        viewModel.bindArgs(billId, billType)
        // OR-ing UNDERLINE_TEXT_FLAG into the existing paint flags underlines the two clickable
        // labels without clearing their other flags.
        binding?.tvCopy?.paint?.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        binding?.tvScOnline?.paint?.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        viewModel.loadBillDetail()
    }

}
