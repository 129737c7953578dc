/*
 * Shows a dialog that cannot be cancelled. It has a title, a tip built from a string resource, and
 * progress of the deposit toward a target, all read from the arguments that newInstance writes.
 * The upgrade callback is not stored in the Bundle. It goes in a companion field instead, so
 * newInstance must run before the dialog is shown, and the last caller's listener is the one every
 * instance uses. onDestroy clears that field except during a configuration change, so a recreated
 * dialog can still reach the callback.
 */
package com.welvarix.php.yahu.ui.module.tasks.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.php.yahu.ui.utils.trimTrailingZeros
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogCheckUpgradeLuxuryBinding

class CheckUpgradeLuxuryDialog : MvvmDialogFragment<DialogCheckUpgradeLuxuryBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogCheckUpgradeLuxuryBinding {
        return DialogCheckUpgradeLuxuryBinding.inflate(inflater,parent,false)
    }

    override fun setCancelable(): Boolean = false

    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun widthScale(): Float {
        return 0.74f
    }

    @SuppressLint("SetTextI18n")
    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        arguments?.let {
            // These keys must match the ones put in newInstance; a missing key reads as false or
            // 0f.
            val isUpgradeClick = it.getBoolean("boolean")
            val remark = it.getString("remark")
            val deposit = it.getFloat("deposit")
            val target = it.getFloat("target")
            binding?.dialogTitleTv?.text = if (isUpgradeClick) "进阶豪华签" else "豪华签专享奖励"
            binding?.dialogCountTv?.text = Html.fromHtml(String.format(
                getString(R.string.continuous_check_tips),
                trimTrailingZeros(target.toString()),
                remark))
            // Float.toString gives text such as "500.0", which is passed through trimTrailingZeros
            // before it is shown.
            binding?.dialogMonthlyDepositBalanceTv?.text = "${trimTrailingZeros(deposit.toString())}/${trimTrailingZeros(target.toString())}(元)"
            // A deposit of 150 and a target of 500 give 0.3; a target of 0 gives Infinity, or NaN
            // when the deposit is also 0.
            binding?.dialogProgressBar?.setProgress(deposit / target)
        }
        // Only the close icon dismisses the dialog; the upgrade button calls the listener and
        // leaves the dialog open. binding must be non-null here or the !! throws.
        setTriggerClickListeners({ view ->
            when (view.id) {
                R.id.dialog_close_iv -> dismissAllowingStateLoss()
                R.id.dialog_upgrade_now_btn -> {
                    upgradeListener?.invoke()
                }
            }
        }, binding!!.dialogUpgradeNowBtn, binding!!.dialogCloseIv)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The recreated fragment after a rotation needs the same listener, so it is kept in that
        // case.
        if (activity?.isChangingConfigurations != true) {
            upgradeListener = null
        }
    }

    companion object {

        // Shared by all instances; replaced each time newInstance is called.
        private var upgradeListener: (() -> Unit)? = null

        fun newInstance(
            isUpgradeClick: Boolean,
            remark: String,
            deposit: Float,
            target: Float,
            listener: (() -> Unit)?,
        ): CheckUpgradeLuxuryDialog {
            upgradeListener = listener
            return CheckUpgradeLuxuryDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("boolean", isUpgradeClick)
                    putString("remark", remark)
                    putFloat("deposit", deposit)
                    putFloat("target", target)
                }
            }
        }
    }
}
