/*
 * Stores the fully qualified SelfHelpXiMaViewModel class name in a mutable public static string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima;

public final class SelfHelpXiMaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.SelfHelpXiMaViewModel";
}
