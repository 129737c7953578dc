/*
 * Holds the UnlockViewModel class name as a string map key.
 */
package com.welvarix.php.yahu.ui.module.app.unlock;

public final class UnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyKeyName = "com.welvarix.php.yahu.ui.module.app.unlock.UnlockViewModel";
}
