/*
 * Keeps SelfHelpBailoutViewModel's fully qualified class name in a public, non-final static string
 * field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout;

public final class SelfHelpBailoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.SelfHelpBailoutViewModel";
}
