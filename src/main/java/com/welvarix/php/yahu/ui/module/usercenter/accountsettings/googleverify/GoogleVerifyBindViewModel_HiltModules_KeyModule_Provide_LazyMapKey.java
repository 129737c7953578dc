/*
 * Stores the same GoogleVerifyBindViewModel class name as the BindsModule key class, in a
 * non-final static field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify;

public final class GoogleVerifyBindViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindViewModel";
}
