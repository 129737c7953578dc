/*
 * Holds the fully qualified HeadImageViewModel class name in a public, non-final static string
 * that any code can reassign.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar;

public final class HeadImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.HeadImageViewModel";
}
