/*
 * Holds MomentShareViewModel's fully qualified class name, including its dialog.share package, as
 * a static string.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog.share;

public final class MomentShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareViewModel";
}
