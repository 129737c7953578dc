/*
 * Keeps the expense view model's fully qualified class name in a public static string that is not
 * final.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend;

public final class BonusExpendViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName =
      "com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend.BonusExpendViewModel";
}
