package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress;

public final class WelfareInProgressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Public, non-final static string holding the fully qualified class name of
   * WelfareInProgressViewModel, used as a key name.
   */
  public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress.WelfareInProgressViewModel";
}
