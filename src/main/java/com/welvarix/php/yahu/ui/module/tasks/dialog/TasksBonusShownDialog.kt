/*
 * Shows a dismissible reward dialog. Its title is one of two fixed strings chosen by the isSign
 * flag, and its body appends the balance after a fixed label. newInstance writes both values to
 * the arguments Bundle under the same keys that onPostViewCreated reads back, so the two must stay
 * in step.
 */
package com.welvarix.php.yahu.ui.module.tasks.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogTasksBonusShownBinding

class TasksBonusShownDialog: MvvmDialogFragment<DialogTasksBonusShownBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogTasksBonusShownBinding {
        return DialogTasksBonusShownBinding.inflate(inflater,parent,false)
    }

    override fun widthScale(): Float {
        return 0.74f
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        arguments?.let {
            val isSignIn = it.getBoolean("isSign")
            val balance = it.getString("balance")
            binding?.titleTv?.text = if (isSignIn) "签到成功" else "红包"
            // SpanUtils colours only the last appended segment, so for a balance of "1.5" the
            // "+1.5元" part is tinted and the label stays plain; a missing balance shows as
            // "+null元".
            binding?.balanceTv?.text = SpanUtils()
                .append("获得奖金 ")
                .append("+${balance}元")
                .setForegroundColor(getColorById(R.color.color_e0c87c))
                .create()
        }

        // No other button is wired, so this is the only control in the layout that closes the
        // dialog here.
        binding?.gotItButton?.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        fun newInstance(isSignIn: Boolean, balance: String) : TasksBonusShownDialog =
            TasksBonusShownDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("isSign", isSignIn)
                    putString("balance", balance)
                }
            }
    }
}
