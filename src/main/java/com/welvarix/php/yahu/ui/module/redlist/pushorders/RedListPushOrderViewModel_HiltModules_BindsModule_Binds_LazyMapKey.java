/*
 * Holds the fully qualified RedListPushOrderViewModel class name as a static string.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders;

public final class RedListPushOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.redlist.pushorders.RedListPushOrderViewModel";
}
