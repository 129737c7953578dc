package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons;

// Entry point through which Hilt injects CouponsActivity.
public interface CouponsActivity_GeneratedInjector {
  /**
   * Receives the activity itself; inject() casts this to CouponsActivity first.
   */
  void inject(CouponsActivity baseActivity);
}
