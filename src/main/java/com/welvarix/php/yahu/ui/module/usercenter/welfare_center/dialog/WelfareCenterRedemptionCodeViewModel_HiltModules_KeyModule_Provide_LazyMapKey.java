package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog;

/**
 * Holds the same name as the BindsModule_Binds key class, so a rename must update both.
 */
public final class WelfareCenterRedemptionCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified view model class name used as the map key.
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.WelfareCenterRedemptionCodeViewModel";
}
