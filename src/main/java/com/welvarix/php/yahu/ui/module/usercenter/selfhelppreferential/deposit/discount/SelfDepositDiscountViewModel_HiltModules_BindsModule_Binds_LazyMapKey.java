/*
 * Holds the fully qualified SelfDepositDiscountViewModel class name as a public static string
 * field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount;

public final class SelfDepositDiscountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.SelfDepositDiscountViewModel";
}
