/*
 * Stores the fully qualified name of SecurityOperateViewModel in a public, non-final static
 * string, viewModelName.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result;

public final class SecurityOperateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelName =
      "com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result.SecurityOperateViewModel";
}
