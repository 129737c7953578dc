/*
 * Holds the same SelfHelpBailoutViewModel class name as the Binds key class, in a non-final static
 * field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout;

public final class SelfHelpBailoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.SelfHelpBailoutViewModel";
}
