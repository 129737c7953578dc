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

/**
 * Non-cancelable result dialog. Both buttons dismiss it and finish the activity that hosts the
 * parent fragment; with no parent fragment, only the dialog closes.
 */
class ActivityFinishedDialog : MvvmDialogFragment<DialogActivityFinishedBinding>() {

    companion object {
        fun newInstance(
            totalMoney: String?,
            grabbedredPacketAmount: String?
        ): ActivityFinishedDialog = ActivityFinishedDialog().apply {
            // These keys must match the ones read back in onPostViewCreated. Keeping the values in
            // arguments lets them survive fragment recreation.
            this.arguments = Bundle().apply {
                putString("totalMoney", totalMoney)
                putString("grabbedredPacketAmount", grabbedredPacketAmount)
            }
            // Back press and outside taps do nothing, so only the two buttons can close the
            // dialog.
            this.isCancelable = false
        }

        /**
         * The activity is looked up before dismissing, and navigation is started before the
         * activity is finished.
         */
        fun ActivityFinishedDialog.onBalanceClick(v: View) {
            val activity = this.parentFragment?.activity
            this.navigateTo("/platform/balance")
            // Allows dismissal even after the state has been saved, instead of throwing
            // IllegalStateException.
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
        // With no binding, no layout, text or click listener is set.
        val binding = this.binding ?: return
        binding.contentLayout.layoutParams.apply {
            width = SizeUtils.a(222.5f)
            // Height is the width times 1.3550562, cut toward zero. For example, a width of 300
            // gives 406.
            height = (width * 1.3550562f).toInt()
        }
        (binding.tvMoney.layoutParams as LinearLayout.LayoutParams).apply {
            setMargins(0, SizeUtils.a(45f), 0, SizeUtils.a(35f))
        }
        (binding.btEnterRedPacketAccount.layoutParams as LinearLayout.LayoutParams).apply {
            width = SizeUtils.a(173f)
            height = SizeUtils.a(32.5f)
            setMargins(0, SizeUtils.a(15f), 0, 0)
        }
        (binding.btClose.layoutParams as LinearLayout.LayoutParams).apply {
            width = SizeUtils.a(173f)
            height = SizeUtils.a(32.5f)
            setMargins(0, SizeUtils.a(6f), 0, 0)
        }
        //判断金额是否为空
        val totalMoney = this.arguments?.getString("totalMoney")
        val grabbedAmount = this.arguments?.getString("grabbedredPacketAmount")
        // The empty layout appears only when both values are null or "". If just one is present,
        // the else branch shows it and uses "" for the other.
        if (TextUtils.isEmpty(totalMoney) && TextUtils.isEmpty(
                grabbedAmount
            )
        ) {
            //为空
            binding.tvMoney.text = SpanUtils()
                .e(getString(R.string.empty))
                .o(34, true)
                .p(0xFF881F14.toInt())
                .h()
            (binding.tvHint.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(0, SizeUtils.a(25f), 0, 0)
            }
            binding.tvHint.text = SpanUtils()
                .a(getString(R.string.activity_is_over))
                .o(24, true)
                .p(0xFFF9EB51.toInt())
                .h()
        } else {
            // 不为空
            binding.tvMoney.text = SpanUtils()
                .e(getString(R.string.you_accumulate_red_packet_amount))
                .o(10, true)
                .p(0xFFFDF0D8.toInt())
                .i(0xFFD93E2B.toInt())
                .j()
                .a(totalMoney ?: "")
                .o(34, true)
                .p(0xFFDC2F28.toInt())
                .j()
                .e(getString(R.string.rmb))
                .o(14, true)
                .p(0xFFDC2F28.toInt())
                .h()
            // Hex colour literals above Int.MAX_VALUE are Longs in Kotlin, so toInt() keeps their
            // low 32 bits as an ARGB int.
            binding.tvHint.text = SpanUtils()
                .e(getString(R.string.activity_finished))
                .o(24, true)
                .p(0xFFF9EB51.toInt())
                .a(getString(R.string.you_get_in_total))
                .o(15, true)
                .p(Color.WHITE)
                .a(grabbedAmount ?: "")
                .o(15, true)
                .p(0xFFF9EB51.toInt())
                .a(getString(R.string.red_packet))
                .o(15, true)
                .p(Color.WHITE)
                .h()
        }
        binding.btEnterRedPacketAccount.setOnClickListener { onBalanceClick(it) }
        binding.btClose.setOnClickListener { onCloseClick(it) }
    }
}
