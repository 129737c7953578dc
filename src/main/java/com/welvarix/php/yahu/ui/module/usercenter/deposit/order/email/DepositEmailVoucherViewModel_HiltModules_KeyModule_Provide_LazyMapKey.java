/*
 * Keeps the email voucher ViewModel's fully qualified class name in a static string field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email;

public final class DepositEmailVoucherViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailVoucherViewModel";
}
