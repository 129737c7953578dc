/*
 * Declares the one call that injects a WithdrawalCommitSuccessFragment; injectIfNeeded casts the
 * component to this type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success;

public interface WithdrawalCommitSuccessFragment_GeneratedInjector {
  void injectFragment(WithdrawalCommitSuccessFragment unsafeCastFragment);

}
