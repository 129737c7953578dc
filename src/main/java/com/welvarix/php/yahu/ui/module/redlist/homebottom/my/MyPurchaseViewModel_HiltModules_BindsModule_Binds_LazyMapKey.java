/*
 * Holds the fully qualified MyPurchaseViewModel class name in one public static string field.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.my;

public final class MyPurchaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.redlist.homebottom.my.MyPurchaseViewModel";
}
