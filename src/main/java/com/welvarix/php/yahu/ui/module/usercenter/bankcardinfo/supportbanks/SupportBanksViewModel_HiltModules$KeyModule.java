/*
 * Provides a constant true that serves as SupportBanksViewModel's Hilt key entry.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks;

public final class SupportBanksViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
