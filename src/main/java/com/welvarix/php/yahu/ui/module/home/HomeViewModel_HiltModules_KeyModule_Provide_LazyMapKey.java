package com.welvarix.php.yahu.ui.module.home;

/**
 * Holds one public, non-final static string with HomeViewModel's fully qualified class name.
 */
public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.home.HomeViewModel";
}
