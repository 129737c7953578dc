/*
 * Holds the fully qualified DepositTypeViewModel class name as the view-model key string for the
 * provide path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype;

public final class DepositTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelKey = "com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype.DepositTypeViewModel";
}
