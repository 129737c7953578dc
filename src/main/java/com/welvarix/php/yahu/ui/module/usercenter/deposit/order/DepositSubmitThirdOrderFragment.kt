/*
 * Shows the summary screen after a third-party deposit order is submitted. It opens the order's
 * payment link, fills in the method, amount and creation-time lines, and wires two buttons. One
 * button asks for confirmation before closing the activity, and the other closes it directly. The
 * fields are filled by the generated ARouter injector from the route arguments. If that injection
 * has not happened before setupRecyclerView runs, they keep their defaults.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.DateUtils
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentDepositSubmitThirdOrderBinding

@Route(path = "/deposit/submit/third/order;Fragment")
class DepositSubmitThirdOrderFragment : MvvmTitleFragment<FragmentDepositSubmitThirdOrderBinding>() {
    /**
     * Stays -1 when the route supplies no "mole" value, because the injector passes the current
     * value as the default.
     */
    @Autowired(name = "mole")
    @JvmField
    var mole = -1

    @Autowired(name = "order")
    @JvmField
    var order: CurrencyPayUrlResponse? = null

    @Autowired(name = "data")
    @JvmField
    var secondLevel: SecondLevel? = null

    /**
     * When present, this takes precedence over the order's own payAmount on the amount line.
     */
    @Autowired(name = "amount")
    @JvmField
    var amount: String? = null

    override fun getRightIconRes(): Int {
        return R.drawable.header_icon_service
    }

    override fun isRightFunctionVisible(): Boolean {
        return true
    }

    override fun getCenterTitleRes(): Int {
        return R.string.deposit_title
    }

    override fun getTitleType(): Int {
        return 1
    }

    /**
     * The service icon in the header opens the service-and-help route.
     */
    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        navigateTo("/player/serviceAndHelp")
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDepositSubmitThirdOrderBinding {
        return FragmentDepositSubmitThirdOrderBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Both the open type and the URL come from the injected order, so both are null when no
        // order was passed.
        openBrowser(order?.openType, order?.url, "充值")

        // Prefers the selected method's name and falls back to the order's rechargeMethod. If both
        // are null, Kotlin string concatenation writes the text "null".
        if (secondLevel?.name == null) {
            binding?.tvTag02?.text = "充值方式:" + order?.data?.rechargeMethod
        } else {
            binding?.tvTag02?.text = "充值方式:" + secondLevel?.name
        }
        // The amount line uses the same precedence: the injected amount first, then the order's
        // payAmount.
        binding?.tvTag03?.text = "支付金额:" + (amount ?: order?.data?.payAmount)
        // The creation time is the device clock when the view is set up, not a time taken from the
        // order.
        binding?.tvTag04?.text = "创建时间:" + DateUtils.getCurrentTime()
        val finishMessage = "订单支付完成后，5分钟内到账\n请注意查收\n您可以在【充值记录】中查看订单"
        // The searched text is part of the constant message, so start is always found. The -1
        // check never skips the spans here.
        val start = finishMessage.indexOf("您可以在【充值记录】中查看订单")
        val styledFinishMessage = SpannableString(finishMessage)
        if (start != -1) {
            styledFinishMessage.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_717687)),
                start,
                finishMessage.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The true flag means the 10 is in dip, so the last sentence renders smaller and in
            // the grey colour set above.
            styledFinishMessage.setSpan(
                AbsoluteSizeSpan(10, true),
                start,
                finishMessage.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The styled message only appears inside the tip dialog. Its right button finishes the
        // hosting activity.
        binding?.tvFinish?.setOnClickListener {
            val mDialog = CommonTipDialog.Builder()
                .setTitle(getString(R.string.tips))
                .setSpanContent(styledFinishMessage)
                .setRightButtonText("我知道了")
                .setRightButtonListener {
                    requireActivity().finish()

                }
                .build()
            showDialog(mDialog, null)
        }

        // This button skips the dialog and calls finishActivity straight away.
        binding?.tvAgain?.setOnClickListener {
            finishActivity()
        }
    }
}
