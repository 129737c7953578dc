/*
 * Holds the fully qualified VoucherDepositViewModel class name as a public, non-final, static
 * view-model key string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog;

public final class VoucherDepositViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelKey = "com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog.VoucherDepositViewModel";
}
