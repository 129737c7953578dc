/*
 * Holds the fully qualified BillDetailViewModel class name as a public, non-final static string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

public final class BillDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillDetailViewModel";
}
