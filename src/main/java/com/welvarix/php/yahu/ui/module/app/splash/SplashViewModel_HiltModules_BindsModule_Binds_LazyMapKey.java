package com.welvarix.php.yahu.ui.module.app.splash;

/**
 * The key string must change if the view model is renamed or moved.
 */
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the view model map key.
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.app.splash.SplashViewModel";
}
