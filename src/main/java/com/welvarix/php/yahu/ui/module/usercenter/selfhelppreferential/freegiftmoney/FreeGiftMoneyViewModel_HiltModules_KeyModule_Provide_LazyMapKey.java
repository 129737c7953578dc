/*
 * Holds the fully qualified FreeGiftMoneyViewModel class name as the string key for view-model map
 * lookups.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney;

public final class FreeGiftMoneyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName =
      "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.FreeGiftMoneyViewModel";
}
