/*
 * Same BillListViewModel class name string, held in another public mutable static field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill;

public final class BillListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.BillListViewModel";
}
