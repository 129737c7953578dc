/*
 * Holds PreferentialSubViewModel's fully qualified class name as a public static string for the
 * binds key.
 */
package com.welvarix.php.yahu.ui.module.preferential.sub;

public final class PreferentialSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelName=
      "com.welvarix.php.yahu.ui.module.preferential.sub.PreferentialSubViewModel";
}
