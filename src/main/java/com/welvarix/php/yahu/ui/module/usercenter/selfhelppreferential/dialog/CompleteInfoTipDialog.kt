/*
 * Shows a tip dialog with an optional message and two buttons: one closes it, the other opens the
 * "/player/phoneSet" route with mode 0 and then closes. `newInstance` stores the message in the
 * fragment arguments under "msg", and `onPostViewCreated` reads it back from there.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogCompleteInfoTipBinding

class CompleteInfoTipDialog : MvvmDialogFragment<DialogCompleteInfoTipBinding>() {
    companion object {
        /**
         * The message goes into the arguments Bundle, which Android keeps when it re-creates the
         * fragment.
         */
        fun newInstance(tipMsg: String?) = CompleteInfoTipDialog().apply {
            arguments = Bundle().apply {
                putString("msg", tipMsg)
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogCompleteInfoTipBinding {
        return DialogCompleteInfoTipBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        binding?.run {
            val msg = arguments?.getString("msg")
            // A null or empty message leaves the layout's own text unchanged.
            if (!TextUtils.isEmpty(msg)) {
                completeTipContentTv.text = msg
            }
            completeIKnowBtn.setOnClickListener(this@CompleteInfoTipDialog::onCloseClick)
            completeGoingToBindBtn.setOnClickListener(this@CompleteInfoTipDialog::onSettingsClick)
        }
    }

    override fun widthScale(): Float {
        return 0f
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSettingsClick(view: View) {
        // Navigation runs before the dismiss, and "mode" is passed as the int extra 0.
        getPostcard("/player/phoneSet").withInt("mode", 0).navigation()
        dismissAllowingStateLoss()
    }

}
