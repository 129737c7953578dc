/*
 * Declares the one method that injects a SupportBanksActivity's fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks;

public interface SupportBanksActivity_GeneratedInjector {
  void injectSupportBanksActivity(SupportBanksActivity supportBanksActivity);
}
