package com.welvarix.php.yahu.ui.module.usercenter.platformbalance;

/**
 * Lets the activity component inject fields into a PlatformBalanceActivity.
 */
public interface PlatformBalanceActivity_GeneratedInjector {
  void injectActivity(PlatformBalanceActivity activity);
}
