/*
 * Stores the fully qualified BonusDetailsViewModel class name in a static string, for the key
 * module's lazy map key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails;

public final class BonusDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName =
      "com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.BonusDetailsViewModel";
}
