/*
 * Declares the single call that injects the dependencies of a SetWithdrawalPasswordActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword;

public interface SetWithdrawalPasswordActivity_GeneratedInjector {
  void injectActivity(SetWithdrawalPasswordActivity activity);
}
