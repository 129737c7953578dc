/*
 * Declares the hook that injects dependencies into an AddEBPayFragment instance.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.ebpay;

public interface AddEBPayFragment_GeneratedInjector {
  void injectFragment(AddEBPayFragment fragment);
}
