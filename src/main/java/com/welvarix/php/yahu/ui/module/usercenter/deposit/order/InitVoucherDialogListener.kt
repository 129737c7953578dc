/*
 * Forwards a voucher selection from VoucherDepositCardDialog to the fragment by calling its
 * navigateToSubmit.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog.VoucherDepositCardDialog

internal class InitVoucherDialogListener(
    private val fragment: DepositC2cThirdOrderFragment
) : VoucherDepositCardDialog.OnItemSelectListener {
    override fun onVoucherItemSelected() {
       fragment.navigateToSubmit()
    }
}
