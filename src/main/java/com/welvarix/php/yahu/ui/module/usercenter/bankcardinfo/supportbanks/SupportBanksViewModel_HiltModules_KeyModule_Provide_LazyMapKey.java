/*
 * Holds SupportBanksViewModel's fully qualified class name, used as its key-module map key text.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks;

public final class SupportBanksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks.SupportBanksViewModel";
}
