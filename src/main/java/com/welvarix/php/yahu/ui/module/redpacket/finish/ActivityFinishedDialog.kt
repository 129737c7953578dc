/*
 * Shows a non-cancelable end-of-activity popup for the red packet event. newInstance packs two
 * amount strings into the arguments. onPostViewCreated sizes the card and buttons in dp, then
 * reads those arguments back to build styled text. When both amounts are missing it shows an empty
 * state; otherwise it shows the accumulated total and the grabbed amount. Both buttons dismiss the
 * dialog and finish the parent fragment's activity, and the balance button first navigates to the
 * balance route.
 */
package com.welvarix.php.yahu.ui.module.redpacket.finish

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogActivityFinishedBinding

class ActivityFinishedDialog : MvvmDialogFragment<DialogActivityFinishedBinding>() {

    companion object {
        fun newInstance(
            totalMoney: String?,
            grabbedredPacketAmount: String?
        ): ActivityFinishedDialog = ActivityFinishedDialog().apply {
            // The argument keys must match the getString calls in onPostViewCreated; a null amount
            // is stored and read back as null.
            this.arguments = Bundle().apply {
                putString("totalMoney", totalMoney)
                putString("grabbedredPacketAmount", grabbedredPacketAmount)
            }
            // Back presses and outside taps do not close the dialog, so closing it is left to the
            // two buttons.
            this.isCancelable = false
        }

        fun ActivityFinishedDialog.onBalanceClick(v: View) {
            // The activity is taken from parentFragment, so it is finished only when the dialog
            // was shown as a child of a fragment; with no parent fragment the click just navigates
            // and dismisses.
            val activity = this.parentFragment?.activity
            this.navigateTo("/platform/balance")
            this.dismissAllowingStateLoss()
            activity?.finish()
        }

        fun ActivityFinishedDialog.onCloseClick(v: View) {
            val activity = this.parentFragment?.activity
            this.dismissAllowingStateLoss()
            activity?.finish()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogActivityFinishedBinding {
        return DialogActivityFinishedBinding.inflate(inflater, container, false)
    }

    override fun widthScale(): Float = 0f

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        val binding = this.binding ?: return
        binding.contentLayout.layoutParams.apply {
            width = SizeUtils.dp2px(222.5f)
            // Height follows width at a fixed ratio: at density 3, 222.5dp becomes 668 px wide,
            // and 668 × 1.3550562 truncates to 905 px high.
            height = (width * 1.3550562f).toInt()
        }
        (binding.tvMoney.layoutParams as LinearLayout.LayoutParams).apply {
            setMargins(0, SizeUtils.dp2px(45f), 0, SizeUtils.dp2px(35f))
        }
        (binding.btEnterRedPacketAccount.layoutParams as LinearLayout.LayoutParams).apply {
            width = SizeUtils.dp2px(173f)
            height = SizeUtils.dp2px(32.5f)
            setMargins(0, SizeUtils.dp2px(15f), 0, 0)
        }
        (binding.btClose.layoutParams as LinearLayout.LayoutParams).apply {
            width = SizeUtils.dp2px(173f)
            height = SizeUtils.dp2px(32.5f)
            setMargins(0, SizeUtils.dp2px(6f), 0, 0)
        }
        //判断金额是否为空
        val totalMoney = this.arguments?.getString("totalMoney")
        val grabbedAmount = this.arguments?.getString("grabbedredPacketAmount")
        // TextUtils.isEmpty treats null and "" alike, so the empty state needs both amounts
        // missing. With totalMoney "8.88" and no grabbed amount, the else branch runs and the
        // grabbed slot renders blank.
        if (TextUtils.isEmpty(totalMoney) && TextUtils.isEmpty(
                grabbedAmount
            )
        ) {
            //为空
            binding.tvMoney.text = SpanUtils()
                .appendLine(getString(R.string.empty))
                .setFontSize(34, true)
                .setForegroundColor(0xFF881F14.toInt())
                .create()
            (binding.tvHint.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(0, SizeUtils.dp2px(25f), 0, 0)
            }
            // The hint's top margin is set only in this branch; the other branch keeps whatever
            // margin the layout gives it.
            binding.tvHint.text = SpanUtils()
                .append(getString(R.string.activity_is_over))
                .setFontSize(24, true)
                .setForegroundColor(0xFFF9EB51.toInt())
                .create()
        } else {
            // 不为空
            binding.tvMoney.text = SpanUtils()
                .appendLine(getString(R.string.you_accumulate_red_packet_amount))
                .setFontSize(10, true)
                .setForegroundColor(0xFFFDF0D8.toInt())
                .setBackgroundColor(0xFFD93E2B.toInt())
                .setBold()
                .append(totalMoney ?: "")
                .setFontSize(34, true)
                .setForegroundColor(0xFFDC2F28.toInt())
                .setBold()
                .appendLine(getString(R.string.rmb))
                .setFontSize(14, true)
                .setForegroundColor(0xFFDC2F28.toInt())
                .create()
            // Each style call applies to the span appended just before it, and the true flag makes
            // font sizes sp. Because appendLine puts a break after the heading, it sits above the
            // total sentence.
            binding.tvHint.text = SpanUtils()
                .appendLine(getString(R.string.activity_finished))
                .setFontSize(24, true)
                .setForegroundColor(0xFFF9EB51.toInt())
                .append(getString(R.string.you_get_in_total))
                .setFontSize(15, true)
                .setForegroundColor(Color.WHITE)
                .append(grabbedAmount ?: "")
                .setFontSize(15, true)
                .setForegroundColor(0xFFF9EB51.toInt())
                .append(getString(R.string.red_packet))
                .setFontSize(15, true)
                .setForegroundColor(Color.WHITE)
                .create()
        }
        // The companion extension functions resolve here because the dialog itself is the implicit
        // receiver.
        binding.btEnterRedPacketAccount.setOnClickListener { onBalanceClick(it) }
        binding.btClose.setOnClickListener { onCloseClick(it) }
    }
}
