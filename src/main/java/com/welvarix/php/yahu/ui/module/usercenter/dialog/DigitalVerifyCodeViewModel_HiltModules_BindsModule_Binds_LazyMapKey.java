/*
 * Holds, in a mutable static field, DigitalVerifyCodeViewModel's fully qualified class name as
 * text.
 */
package com.welvarix.php.yahu.ui.module.usercenter.dialog;

public final class DigitalVerifyCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeViewModel";
}
