/*
 * Holds the fully qualified class name of UnbindVerifyPhoneViewModel in a public, non-final static
 * field, so any caller can read it as a string key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog;

public final class UnbindVerifyPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.UnbindVerifyPhoneViewModel";
}
