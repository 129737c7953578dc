/*
 * Keeps the BillListViewModel fully qualified class name in a public mutable static field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill;

public final class BillListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.BillListViewModel";
}
