/*
 * Shows a withdrawal prompt filled from its arguments: the maximum amount, and the remaining over
 * maximum withdrawal count. Cancel only closes the dialog. Confirm opens the
 * "/player/add/bankCard" route, passing the add flag, account type 1 and the real name, then
 * closes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogWithdrawTipsBindBankcardBinding

class TipsBindBankcardDialog :
    MvvmDialogFragment<DialogWithdrawTipsBindBankcardBinding>() {

    var maxAmount: String? = null
    var maxTimes: Int? = null
    var usedTimes: Int? = null
    var leftTimes: Int? = null
    var realName: String? = null

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        maxAmount = arguments?.getString("maxAmount")
        // Bundle.getInt returns 0 for a missing key, so these Int fields are null only when there
        // are no arguments at all.
        maxTimes = arguments?.getInt("maxTimes")
        usedTimes = arguments?.getInt("usedTimes")
        leftTimes = arguments?.getInt("leftTimes")
        realName = arguments?.getString("realName")
        binding?.apply {
            tvMaxAmount.text = maxAmount
            // For leftTimes 3 and maxTimes 5, this shows "3/5次". Without arguments it shows
            // "null/null次".
            tvMaxTimes.text = "$leftTimes/${maxTimes}次"
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }

            tvConfirm.setOnClickListener {
                ARouter.getInstance().build("/player/add/bankCard")
                    .withBoolean("add", true)
                    .withInt("addAccountType", 1)
                    .withString("realName",realName)
                    .navigation()
                // Navigation is started before dismissing. The state-loss variant avoids an
                // exception if the host has already saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogWithdrawTipsBindBankcardBinding =
        DialogWithdrawTipsBindBankcardBinding.inflate(inflater, parent, false)

    override fun widthScale(): Float {
        return 0.8f
    }
}
