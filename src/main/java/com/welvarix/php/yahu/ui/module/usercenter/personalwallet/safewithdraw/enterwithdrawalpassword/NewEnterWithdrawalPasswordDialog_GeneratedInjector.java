/*
 * Declares the Hilt injection hook that fills a NewEnterWithdrawalPasswordDialog's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.enterwithdrawalpassword;

public interface NewEnterWithdrawalPasswordDialog_GeneratedInjector {
  void injectNewDialog(NewEnterWithdrawalPasswordDialog newDialog);
}
