/*
 * Stores the same DepositViewModel class name as the binds key, separately.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit;

public final class DepositViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String depositProvideKeyName = "com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositViewModel";
}
