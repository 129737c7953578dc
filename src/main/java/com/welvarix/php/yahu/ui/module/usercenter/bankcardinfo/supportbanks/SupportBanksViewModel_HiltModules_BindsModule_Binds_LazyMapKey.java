/*
 * Holds SupportBanksViewModel's fully qualified class name, used as its binding's map key text.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks;

public final class SupportBanksViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks.SupportBanksViewModel";
}
