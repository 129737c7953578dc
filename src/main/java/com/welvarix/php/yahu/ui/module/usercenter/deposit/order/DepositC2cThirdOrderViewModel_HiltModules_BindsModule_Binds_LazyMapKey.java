/*
 * Stores DepositC2cThirdOrderViewModel's fully qualified class name in a public, non-final static
 * string field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order;

public final class DepositC2cThirdOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositC2cThirdOrderViewModel";
}
