/*
 * Keeps the fully qualified name of CompleteUserInfoViewModel in a public static, non-final
 * string, identical to the one in the KeyModule_Provide_LazyMapKey class beside it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete;

public final class CompleteUserInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete.CompleteUserInfoViewModel";
}
