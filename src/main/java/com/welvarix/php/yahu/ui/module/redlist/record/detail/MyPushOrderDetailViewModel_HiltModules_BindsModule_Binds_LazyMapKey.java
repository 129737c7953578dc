/*
 * Holds in mapKey the fully qualified name of MyPushOrderDetailViewModel as a string key.
 */
package com.welvarix.php.yahu.ui.module.redlist.record.detail;

public final class MyPushOrderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String mapKey = "com.welvarix.php.yahu.ui.module.redlist.record.detail.MyPushOrderDetailViewModel";
}
