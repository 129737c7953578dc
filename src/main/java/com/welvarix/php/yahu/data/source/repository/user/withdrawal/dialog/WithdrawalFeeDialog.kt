/*
 * Shows a dialog that lists withdrawal fee tiers. A caller creates it with newInstance, which
 * saves the response list in the fragment arguments. Once the view exists, onPostViewCreated reads
 * that list back and turns each response into a WithdrawalFeeModel with a percent label. It then
 * gives the rows to WithdrawalFeeAdapter in a vertical list, and the OK button closes the dialog.
 */
package com.welvarix.php.yahu.data.source.repository.user.withdrawal.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalFeeResponse
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.databinding.DialogWithdrawalFeeBinding

class WithdrawalFeeDialog: MvvmDialogFragment<DialogWithdrawalFeeBinding>() {
    companion object {
        fun newInstance(withdrawFeeResponseList: ArrayList<WithdrawalFeeResponse>): WithdrawalFeeDialog {
            val bundle = Bundle()
            // The list is stored in the arguments Bundle under this key, and onPostViewCreated
            // must read it back with the same string.
            bundle.putParcelableArrayList("withdrawFeeResponseList", withdrawFeeResponseList)
            val withdrawalFeeDialog = WithdrawalFeeDialog()
            withdrawalFeeDialog.arguments = bundle
            return withdrawalFeeDialog
        }
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        val withdrawFeeResponseList = arguments?.getParcelableArrayList<WithdrawalFeeResponse>("withdrawFeeResponseList")
        // If the list is null or empty, the method returns here, so neither the adapter nor the OK
        // button listener gets set.
        if (withdrawFeeResponseList.isNullOrEmpty()) return
        val list = mutableListOf<WithdrawalFeeModel>()
        withdrawFeeResponseList.forEach {
            // Positional destructuring takes the second and fourth components of
            // WithdrawalFeeResponse, so which values arrive here depends on that class's property
            // order.
            val (_, rate, _, amount) = it
            // The rate is multiplied by 100 before display, so 0.05 becomes "5", trimmed, then
            // given a percent sign.
            val withdrawalFeeModel = WithdrawalFeeModel(amount = amount, percent = "${UiUtils.trimTrailingZeros(rate.toBigDecimal().movePointRight(2).toPlainString())}%")
            list.add(withdrawalFeeModel)
        }
        // The safe calls skip this setup whenever no binding is present.
        binding?.recyclerList?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = WithdrawalFeeAdapter(list)
        }
        binding?.tvOk?.setOnClickListener(this::onCloseClick)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogWithdrawalFeeBinding = DialogWithdrawalFeeBinding.inflate(inflater, parent, false)

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun widthScale(): Float = 0F
}
