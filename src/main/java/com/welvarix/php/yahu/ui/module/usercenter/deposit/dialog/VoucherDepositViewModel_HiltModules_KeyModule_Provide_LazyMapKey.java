/*
 * Holds the fully qualified VoucherDepositViewModel class name as the view-model key string for
 * the provide path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog;

public final class VoucherDepositViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelKey = "com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog.VoucherDepositViewModel";
}
