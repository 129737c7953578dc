package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record;

/**
 * Holds the same name as the KeyModule_Provide key class, so a rename must update both.
 */
public final class WelfareRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified view model class name used as the map key.
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.WelfareRecordViewModel";
}
