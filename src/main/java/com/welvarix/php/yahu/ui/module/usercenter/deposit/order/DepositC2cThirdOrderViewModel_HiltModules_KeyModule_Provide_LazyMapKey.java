/*
 * Holds the same DepositC2cThirdOrderViewModel class name as the Binds key holder, under the
 * provide-side field name provideViewModelClassName.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order;

public final class DepositC2cThirdOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String provideViewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositC2cThirdOrderViewModel";
}
