/*
 * Shows a bonus-awarded dialog whose title and amount come from the arguments set by newInstance.
 * The bet flag chooses between the bet and deposit red-packet titles. The amount follows a fixed
 * prefix, and only the amount part is coloured. The button closes the dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogTasksBonusShownBinding

/**
 * @description: 红包 弹框 对话框
 **/
class BonusMissionSuccessfulDialog : MvvmDialogFragment<DialogTasksBonusShownBinding>() {

    companion object {
        /**
         * Values travel in the argument bundle under "isBet" and "amount", the keys
         * onPostViewCreated reads, so they survive fragment recreation.
         */
        fun newInstance(isBet: Boolean, amount:String): BonusMissionSuccessfulDialog{
            val dialog= BonusMissionSuccessfulDialog()
            val bundle=Bundle()
            bundle.putBoolean("isBet", isBet)
            bundle.putString("amount", amount)
            dialog.arguments=bundle
            return dialog
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTasksBonusShownBinding = DialogTasksBonusShownBinding.inflate(inflater, container, false)




    override fun widthScale(): Float {
        return 0.74f
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        arguments?.let {
            val isBet = it.getBoolean("isBet")
            val amount = it.getString("amount")
            binding?.titleTv?.text = if (isBet) "投注红包" else "存款红包"
            // SpanUtils applies setForegroundColor to the latest append, so only the amount
            // segment is coloured; for example, amount "8.8" renders 奖金 followed by a coloured
            // +8.8元.
            binding?.balanceTv?.text=SpanUtils().append("奖金 ").append("+${amount}元")
                .setForegroundColor(getColorById(R.color.color_ffc964)).create()
        }
        binding?.gotItButton?.setOnClickListener {
            // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }
    }
}
