/*
 * Shows a non-cancelable popup after a red packet grab. newInstance stores one amount string, and
 * onPostViewCreated sizes the card and button in dp, then builds styled text from that string. A
 * non-empty amount produces the congratulations view with the sum and a credited note; a null or
 * empty amount produces the empty-packet view. The continue button only dismisses the dialog and
 * leaves the host activity running.
 */
package com.welvarix.php.yahu.ui.module.redpacket.suc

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
import com.welvarix.yahu.databinding.DialogSucGrabbedBinding

class SucGrabbedDialog : MvvmDialogFragment<DialogSucGrabbedBinding>() {
    companion object {
        fun newInstance(money: String?): SucGrabbedDialog = SucGrabbedDialog().apply {
            this.arguments = Bundle().apply {
                putString("money", money)
            }
            // Back presses and outside taps do not close it, so the continue button is the way
            // out.
            this.isCancelable = false
        }

        fun SucGrabbedDialog.onCloseClick(v: View) {
            this.dismissAllowingStateLoss()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSucGrabbedBinding {
        return DialogSucGrabbedBinding.inflate(inflater, container, false)
    }

    override fun widthScale(): Float = 0f

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        val binding = this.binding ?: return
        binding.container.layoutParams.apply {
            width = SizeUtils.dp2px(222.5f)
            // Uses the same fixed ratio as the finished dialog's card: 668 px wide at density 3
            // gives 905 px high.
            height = (width * 1.3550562f).toInt()
        }
        (binding.moneyTv.layoutParams as LinearLayout.LayoutParams).apply {
            setMargins(0, SizeUtils.dp2px(50f), 0, SizeUtils.dp2px(50f))
        }
        (binding.continueButton.layoutParams as LinearLayout.LayoutParams).apply {
            width = SizeUtils.dp2px(173f)
            height = SizeUtils.dp2px(32.5f)
            setMargins(0, SizeUtils.dp2px(26f), 0, 0)
        }
        val money = this.arguments?.getString("money")

        // Both null and "" take the else branch; any other string, even "0", is shown as the
        // credited amount.
        if (!TextUtils.isEmpty(money)) {
            // The amount and the rmb label share one line because appendLine puts the break after
            // the label. The credited note follows on the next line, and each style applies to the
            // span appended just before it.
            binding.moneyTv.text = SpanUtils()
                .append(money ?: "")
                .setFontSize(34, true)
                .setForegroundColor(0xFFDC2F28.toInt())
                .setBold()
                .appendLine(getString(R.string.rmb))
                .setFontSize(14, true)
                .setForegroundColor(0xFFDC2F28.toInt())
                .append(getString(R.string.already_credited_to_your_red_packet_account))
                .setFontSize(10, true)
                .setForegroundColor(0xFF881F14.toInt())
                .create()
            binding.hintTv.text = SpanUtils()
                .appendLine(getString(R.string.congratulations))
                .setFontSize(24, true)
                .setForegroundColor(0xFFF9EB51.toInt())
                .append(getString(R.string.successfully_grabbed_a_red_packet))
                .setFontSize(15, true)
                .setForegroundColor(Color.WHITE)
                .create()
        } else {
            binding.moneyTv.text = SpanUtils()
                .append(getString(R.string.empty))
                .setFontSize(34, true)
                .setForegroundColor(0xFF881F14.toInt())
                .create()
            binding.hintTv.text = SpanUtils()
                .appendLine(getString(R.string.unfortunately))
                .setFontSize(24, true)
                .setForegroundColor(0xFFF9EB51.toInt())
                .append(getString(R.string.red_packet_is_empty))
                .setFontSize(15, true)
                .setForegroundColor(Color.WHITE)
                .create()
        }
        // Unlike the finished dialog, no activity is finished here, so the screen underneath stays
        // open.
        binding.continueButton.setOnClickListener { onCloseClick(it) }
    }
}
