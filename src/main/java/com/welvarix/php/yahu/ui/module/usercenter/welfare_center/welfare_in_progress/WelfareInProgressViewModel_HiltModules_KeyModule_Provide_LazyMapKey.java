package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress;

public final class WelfareInProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same fully qualified WelfareInProgressViewModel name as the Binds key class, kept as a
   * separate mutable static string.
   */
  public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress.WelfareInProgressViewModel";
}
