/*
 * Declares the one method that injects a SupportBanksFragment's fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks;

public interface SupportBanksFragment_GeneratedInjector {
  void injectSupportBanksFragment(SupportBanksFragment supportBanksFragment);
}
