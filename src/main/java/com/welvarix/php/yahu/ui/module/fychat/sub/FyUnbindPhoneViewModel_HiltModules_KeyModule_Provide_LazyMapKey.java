/*
 * Holds one public, non-final static string that gives FyUnbindPhoneViewModel's fully qualified
 * class name.
 */
package com.welvarix.php.yahu.ui.module.fychat.sub;

public final class FyUnbindPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.fychat.sub.FyUnbindPhoneViewModel";
}
