/*
 * Holds the fully qualified TransferPlatformSelectViewModel class name in a public static field
 * that is not final.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect;

public final class TransferPlatformSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect.TransferPlatformSelectViewModel";
}
