/*
 * Contract that performs member injection into a WithdrawalDetailFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail;

public interface WithdrawalDetailFragment_GeneratedInjector {
  void inject(WithdrawalDetailFragment withdrawalDetailFragment);
}
