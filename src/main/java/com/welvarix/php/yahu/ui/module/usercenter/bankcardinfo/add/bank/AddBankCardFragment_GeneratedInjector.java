/*
 * Declares the hook that injects dependencies into an AddBankCardFragment instance.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank;

public interface AddBankCardFragment_GeneratedInjector {
  void injectFragment(AddBankCardFragment fragment);
}
