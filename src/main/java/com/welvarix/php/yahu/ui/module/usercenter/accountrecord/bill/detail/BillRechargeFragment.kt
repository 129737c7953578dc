/*
 * Shows the detail screen for one recharge bill, reached by router path with the bill id and type
 * injected as arguments. setupRecyclerView hands those arguments to BillDetailViewModel and starts
 * the load. initViews collects the view model's detail state, effects and refresh-finished signal
 * while the view is at least started. bindDetail draws each Recharge state and caches the merchant
 * label, amount and create time that showValidDialog later passes to its confirmation dialog.
 * Clicks copy the order number, request online service through the view model, or open that
 * dialog, whose commit asks the view model to invalidate the bill.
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
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillRechargeDetailResponse
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.dialog.BillValidFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.AccountDetailRechargeFrgBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/account/detail/recharge;Fragment")
class BillRechargeFragment : Hilt_BillRechargeFragment<AccountDetailRechargeFrgBinding>() {

    /**
     * Filled by the router from the "billID" extra, stays empty when the caller omits it, and is
     * forwarded unchanged to bindArgs.
     */
    @Autowired(name = "billID")
    @JvmField
    var billId = ""

    @Autowired(name = "billType")
    @JvmField
    var billType = 0

    private val viewModel: BillDetailViewModel by viewModels()

    /**
     * These three are cached by bindDetail so showValidDialog can build its dialog later; before
     * the first bind they hold empty strings, and orEmpty turns a null into an empty string there.
     */
    private var rechargeMerchants: String? = ""
    private var billCreateTime: String? = ""
    private var rechargeAmount: String? = ""

    override fun getCenterTitleRes(): Int = R.string.account_detail

    override fun getTitleType(): Int = 1

    override fun initViews() {
        // Hooks up the view model's shared UI events before the screen-specific collectors below
        // start.
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and rerun on return, so all
            // three streams are subscribed again. Each child launch collects one stream, so a
            // long-running collector does not hold up the others.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.detailState.collect { state ->
                        if (state is BillDetailState.Recharge) {
                            bindDetail(state.detail)
                        }
                    }
                }
                launch {
                    // OpenOnlineService is the only effect handled; the URL is opened according to
                    // effect.openType, titled with the online-service string.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is BillDetailEffect.OpenOnlineService -> BrowserUtils.openByType(
                                requireContext(),
                                effect.openType,
                                effect.url,
                                getString(R.string.online_service)
                            )
                        }
                    }
                }
                launch {
                    viewModel.refreshFinished.collect {
                        // Ends the refresh indicator on every signal, whether or not a Recharge
                        // state was delivered.
                        stopRefreshing()
                    }
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AccountDetailRechargeFrgBinding? =
        AccountDetailRechargeFrgBinding.inflate(inflater, container, false)

    @OnClick(
        R.id.tv_sc_online,
        R.id.btn_un_use,
        R.id.tv_copy
    )
    fun onViewClick(view: View) {
        when (view.id) {
            // Copies the order number as currently displayed, trimmed, so it reflects the last
            // bindDetail.
            R.id.tv_copy -> UiUtils.copyToClipboard(
                context,
                binding?.tvOrderNo?.text?.trim().toString()
            )

            R.id.tv_sc_online -> viewModel.contactOnlineService()
            R.id.btn_un_use -> showValidDialog()
        }
    }

    fun bindDetail(data: BillRechargeDetailResponse?) {
        // Chooses the type label. A non-empty server string wins; otherwise rechargeMethod 2 and 1
        // map to their own strings, and any other value, 3 included, falls through to the quick
        // string. Example: an empty rechargeMerchantsStr with rechargeMethod 1 gives the online
        // string.
        rechargeMerchants = if (!TextUtils.isEmpty(data!!.rechargeMerchantsStr)) {
            data.rechargeMerchantsStr
        } else if (data.rechargeMethod == 2) {
            getString(R.string.recharge_hand)
        } else if (data.rechargeMethod == 1) {
            getString(R.string.recharge_online)
        } else {
            getString(R.string.recharge_quick)
        }
        billCreateTime = data.billCreateTime
        rechargeAmount = data.rechargeAmount
        binding?.apply {
            tvTypeTitle.text = data.title
            tvAmountDetail.text = data.rechargeAmount
            tvResultDetail.text = data.billStatusStr
            tvType.text = rechargeMerchants
            tvPay.text = data.needPayAmount
            // The fee and gift rows show only when their text parses above zero. For example, fee
            // "0.00" hides groupFee, while "1.5" shows it.
            val feeGtZero = UiUtils.parseFloatOrZero(data.fee) > 0
            groupFee.visibility = if (feeGtZero) View.VISIBLE else View.GONE
            val giftGtZero = UiUtils.parseFloatOrZero(data.discountAmount) > 0
            groupGift.visibility = if (giftGtZero) View.VISIBLE else View.GONE
            tvFee.text = data.fee
            tvGiftAmount.text = data.discountAmount
            tvCreateTime.text = data.billCreateTime
            tvOrderNo.text = data.billId
            tvTip.text = data.remark
            // Only the tag label is hidden for an empty remark; tvTip is still assigned it.
            tvTipTag.visibility = if (TextUtils.isEmpty(data.remark)) View.GONE else View.VISIBLE
        }
        // The status branch overrides some views set above, and only status 0 replaces the
        // billStatusStr text. Values outside -1, 0, 1 and 2 leave the status groups, button and
        // text colour as the layout or a previous bind left them.
        when (data.billStatus) {
            // 失败
            -1 -> showFailedStatus()
            // 成功
            0 -> {
                binding?.apply {
                    groupStatus.visibility = View.GONE
                    btnUnUse.visibility = View.GONE
                    tvResultDetail.text = getString(R.string.bill_suc)
                    tvResultDetail.setTextColor(getColorById(R.color.account_list_green))
                    groupSuc.visibility = View.VISIBLE
                    tvInTime.text = data.executeTime
                    tvLastAmount.text = data.rechargeAmount
                    if (!TextUtils.isEmpty(data.afterLocalAmount)) {
                        // Builds a white 14sp balance figure followed by an 11sp grey suffix. When
                        // afterLocalAmount is empty, tvAccountMain keeps whatever text it already
                        // had.
                        tvAccountMain.text = SpanUtils().append("" + data.afterLocalAmount)
                            .setForegroundColor(getColorById(R.color.white))
                            .setFontSize(14, true)
                            .append(getString(R.string.account_after))
                            .setForegroundColor(getColorById(R.color.c_a2a4ad))
                            .setFontSize(11, true)
                            .create()
                    }
                }
            }

            1, 2 -> {
                binding?.apply {
                    groupStatus.visibility = View.VISIBLE
                    // The un-use button appears only for rechargeMethod 3.
                    btnUnUse.visibility = if (data.rechargeMethod != 3) View.GONE else View.VISIBLE
                    tvResultDetail.setTextColor(getColorById(R.color.account_list_yellow))
                    groupSuc.visibility = View.GONE
                    // Looked up by id rather than through the binding; if the layout lacks this
                    // view, the safe call sets nothing.
                    root.findViewById<TextView>(R.id.tv_order_create_time)?.text =
                        data.billCreateTime
                }
            }
        }
    }

    fun showFailedStatus() {
        binding?.apply {
            groupStatus.visibility = View.GONE
            btnUnUse.visibility = View.GONE
            tvResultDetail.setTextColor(getColorById(R.color.account_red_color))
            groupSuc.visibility = View.GONE
        }
    }

    fun showValidDialog() {
        // Built from the values cached by the most recent bindDetail.
        val fragment = BillValidFragment.newInstance(rechargeMerchants.orEmpty(), rechargeAmount.orEmpty(), billCreateTime.orEmpty())
        fragment.setOnCommitListener(object : BillValidFragment.OnCommitListener {
            override fun onCommit() {
                viewModel.invalidBill()
            }
        })
        // Shown with the child fragment manager, so the dialog belongs to this fragment.
        fragment.show(childFragmentManager.beginTransaction(), null)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // bindArgs runs before loadBillDetail, so the id and type are handed to the view model
        // before the load is requested.
        viewModel.bindArgs(billId, billType)
        // The underline flag is added to the existing paint flags, which stay set.
        binding?.tvCopy?.paint?.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        binding?.tvScOnline?.paint?.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        viewModel.loadBillDetail()
    }
}
