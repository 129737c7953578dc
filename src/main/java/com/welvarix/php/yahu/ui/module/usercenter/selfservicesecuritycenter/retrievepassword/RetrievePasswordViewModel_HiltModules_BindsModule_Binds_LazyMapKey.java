/*
 * Stores the fully qualified name of RetrievePasswordViewModel in a public, non-final static
 * string, viewModelName.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword;

public final class RetrievePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelName =
      "com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword.RetrievePasswordViewModel";
}
