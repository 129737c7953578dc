/*
 * Shows a confirmation dialog that displays a merchant label, an amount and a creation time passed
 * in through arguments, and offers confirm and cancel actions. newInstance stores the three
 * strings in a Bundle, and onPostViewCreated copies them into the bound text views. Confirm
 * notifies the optional OnCommitListener and then closes; cancel only closes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.AccountListInvalidDialogBinding

class BillValidFragment : MvvmDialogFragment<AccountListInvalidDialogBinding>() {

    private lateinit var onCommitListener: OnCommitListener

    companion object {
        /**
         * These keys must match the ones read in onPostViewCreated; a missing key yields null
         * there.
         */
        fun newInstance(rechargeMerchantsStr: String, rechargeAmount: String, billCreateTime: String): BillValidFragment = BillValidFragment().apply {
            val bundle = Bundle()
            bundle.putString("rechargeMerchantsStr", rechargeMerchantsStr)
            bundle.putString("rechargeAmount", rechargeAmount)
            bundle.putString("billCreateTime", billCreateTime)
            arguments = bundle
        }
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // If binding is null, the argument values are skipped without error.
        arguments?.run {
            binding?.tvType?.text = getString("rechargeMerchantsStr")
            binding?.tvPay?.text = getString("rechargeAmount")
            binding?.tvTime?.text = getString("billCreateTime")
        }
        binding?.run {
            setTriggerClickListeners(
                {
                    when (it.id) {
                        R.id.tv_invalid_ok -> {
                            // onCommit runs before dismissal. If setOnCommitListener was not
                            // called on this instance, onCommit is skipped.
                            if (::onCommitListener.isInitialized) onCommitListener.onCommit()
                            // dismissAllowingStateLoss lets the dialog close even after the host
                            // has saved its state, where dismiss would throw.
                            dismissAllowingStateLoss()
                        }
                        R.id.tv_invalid_cancel -> {
                            dismissAllowingStateLoss()
                        }
                    }
                },
                tvInvalidCancel, tvInvalidOk)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): AccountListInvalidDialogBinding = AccountListInvalidDialogBinding.inflate(inflater, parent, false)

    override fun widthScale(): Float = 0.8f

    /**
     * This must be called on each new instance for confirm to report. The listener is not stored
     * in arguments, so a recreated dialog does not have it.
     */
    fun setOnCommitListener(onCommitListener: OnCommitListener) {
        this.onCommitListener = onCommitListener
    }

    interface OnCommitListener {
        fun onCommit()
    }

    override fun setCanceledOnTouchOutside(): Boolean = false
}
