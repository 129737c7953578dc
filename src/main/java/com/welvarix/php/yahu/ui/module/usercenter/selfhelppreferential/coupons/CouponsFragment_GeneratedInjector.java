package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons;

// Entry point through which Hilt injects CouponsFragment.
public interface CouponsFragment_GeneratedInjector {
  /**
   * Receives the fragment itself; inject() casts this to CouponsFragment first.
   */
  void inject(CouponsFragment baseFragment);
}
