/*
 * Static provider whose provide method returns true on every call.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email;

public final class DepositEmailVoucherViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
