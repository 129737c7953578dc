/*
 * Declares the single call that injects the dependencies of a SetWithdrawalPasswordFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword;

public interface SetWithdrawalPasswordFragment_GeneratedInjector {
  void injectFragment(SetWithdrawalPasswordFragment fragment);
}
