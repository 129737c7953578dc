/*
 * Holds a single provide() method that takes no input and always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order;

public final class DepositC2cThirdOrderViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
