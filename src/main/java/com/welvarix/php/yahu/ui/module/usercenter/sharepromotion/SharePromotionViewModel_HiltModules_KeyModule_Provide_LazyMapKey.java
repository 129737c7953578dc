/*
 * Stores the same fully qualified ViewModel class name string in the static field viewModelKey.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion;

public final class SharePromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  public static String viewModelKey =
    "com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.SharePromotionViewModel";
}
