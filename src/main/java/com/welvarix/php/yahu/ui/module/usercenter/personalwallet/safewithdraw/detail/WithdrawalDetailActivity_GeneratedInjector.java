/*
 * Contract that performs member injection into a WithdrawalDetailActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail;

public interface WithdrawalDetailActivity_GeneratedInjector {
  void inject(WithdrawalDetailActivity withdrawalDetailActivity);
}
