/*
 * Holds the same UnbindVerifyPhoneViewModel class name as the Binds key holder, in its own public,
 * non-final static field, for the provide side.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog;

public final class UnbindVerifyPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.UnbindVerifyPhoneViewModel";
}
