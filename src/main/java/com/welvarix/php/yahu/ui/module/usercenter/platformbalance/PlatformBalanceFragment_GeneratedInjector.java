package com.welvarix.php.yahu.ui.module.usercenter.platformbalance;

/**
 * Lets the fragment component inject fields into a PlatformBalanceFragment.
 */
public interface PlatformBalanceFragment_GeneratedInjector {
  void injectFragment(PlatformBalanceFragment fragment);
}
