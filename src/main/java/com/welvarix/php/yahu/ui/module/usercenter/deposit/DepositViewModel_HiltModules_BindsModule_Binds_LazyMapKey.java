/*
 * Keeps DepositViewModel's fully qualified class name in a public static string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit;

public final class DepositViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String depositBindsKeyName = "com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositViewModel";
}
