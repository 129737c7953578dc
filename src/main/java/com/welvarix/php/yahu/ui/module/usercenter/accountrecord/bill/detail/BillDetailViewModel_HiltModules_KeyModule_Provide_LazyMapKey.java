/*
 * Carries the identical BillDetailViewModel class name in its own public, non-final static field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

public final class BillDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillDetailViewModel";
}
