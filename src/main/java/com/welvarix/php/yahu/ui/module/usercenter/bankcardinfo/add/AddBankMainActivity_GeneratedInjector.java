/*
 * Declares the hook that injects dependencies into an AddBankMainActivity instance.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add;

public interface AddBankMainActivity_GeneratedInjector {
  void injectActivity(AddBankMainActivity activity);
}
