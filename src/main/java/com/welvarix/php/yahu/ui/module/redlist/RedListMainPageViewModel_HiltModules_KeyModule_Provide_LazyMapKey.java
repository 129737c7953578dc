/*
 * Holds the same class-name string as the Binds key, so both name RedListMainPageViewModel.
 */
package com.welvarix.php.yahu.ui.module.redlist;

public final class RedListMainPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String key = "com.welvarix.php.yahu.ui.module.redlist.RedListMainPageViewModel";
}
