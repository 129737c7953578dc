/*
 * Keeps the view model's fully qualified class name in a static string, named as a lazy map key
 * for the binds module.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog;

public final class BonusTransferPlatSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog.BonusTransferPlatSelectViewModel";
}
