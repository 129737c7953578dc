/*
 * Declares the one method that injects an UnbindBankCardActivity's fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard;

public interface UnbindBankCardActivity_GeneratedInjector {
  void injectUnbindBankCardActivity(UnbindBankCardActivity unbindBankCardActivity);
}
