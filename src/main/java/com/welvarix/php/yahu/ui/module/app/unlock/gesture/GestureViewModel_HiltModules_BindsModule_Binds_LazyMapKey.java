/*
 * Holds the GestureViewModel class name as a string map key.
 */
package com.welvarix.php.yahu.ui.module.app.unlock.gesture;

public final class GestureViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyKeyName = "com.welvarix.php.yahu.ui.module.app.unlock.gesture.GestureViewModel";
}
