package com.welvarix.php.yahu.ui.module.app.netcheck;

/**
 * The key string must change if the view model is renamed or moved.
 */
public final class NetworkCheckCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the view model map key.
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.app.netcheck.NetworkCheckCenterViewModel";
}
