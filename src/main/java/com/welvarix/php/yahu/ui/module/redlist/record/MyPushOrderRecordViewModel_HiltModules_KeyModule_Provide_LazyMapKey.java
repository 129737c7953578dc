/*
 * Holds the same MyPushOrderRecordViewModel class name in a separate static string field.
 */
package com.welvarix.php.yahu.ui.module.redlist.record;

public final class MyPushOrderRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "com.welvarix.php.yahu.ui.module.redlist.record.MyPushOrderRecordViewModel";
}
