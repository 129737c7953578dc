/*
 * Holds the fully qualified DepositTypeViewModel class name as a public, non-final, static
 * view-model key string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype;

public final class DepositTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelKey = "com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype.DepositTypeViewModel";
}
