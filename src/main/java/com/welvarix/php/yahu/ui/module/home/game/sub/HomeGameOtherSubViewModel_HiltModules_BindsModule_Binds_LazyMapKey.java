package com.welvarix.php.yahu.ui.module.home.game.sub;

/**
 * Holds one public, non-final static string giving the fully qualified class name of
 * HomeGameOtherSubViewModel.
 */
public final class HomeGameOtherSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.home.game.sub.HomeGameOtherSubViewModel";
}
