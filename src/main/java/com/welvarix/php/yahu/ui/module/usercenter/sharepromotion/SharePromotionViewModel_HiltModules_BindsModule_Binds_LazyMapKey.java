/*
 * Holds the share-promotion ViewModel's fully qualified class name as a public static string,
 * equal to the key module's constant.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion;

public final class SharePromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  public static String com_welvarix_php_yahu_ui_module_usercenter_sharepromotion_SharePromotionViewModel =
      "com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.SharePromotionViewModel";
}
