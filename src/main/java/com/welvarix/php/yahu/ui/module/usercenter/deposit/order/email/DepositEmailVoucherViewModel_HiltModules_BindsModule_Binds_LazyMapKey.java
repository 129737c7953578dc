/*
 * Holds the fully qualified class name of the email voucher ViewModel as a static string key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email;

public final class DepositEmailVoucherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailVoucherViewModel";
}
