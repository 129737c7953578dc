/*
 * Injection entry point that Hilt_VoucherDepositCardDialog casts its component to.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog;

public interface VoucherDepositCardDialog_GeneratedInjector {
    void injectVoucherDepositCardDialog(VoucherDepositCardDialog dialog);
}
