/*
 * Contract that performs member injection into a WithdrawalBankSelectDialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.bankselect;

public interface WithdrawalBankSelectDialog_GeneratedInjector {
  void inject(WithdrawalBankSelectDialog withdrawalBankSelectDialog);
}
