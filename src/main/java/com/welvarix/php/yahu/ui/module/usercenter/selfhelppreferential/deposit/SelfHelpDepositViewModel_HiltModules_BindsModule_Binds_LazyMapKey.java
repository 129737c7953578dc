/*
 * Holds the fully qualified SelfHelpDepositViewModel class name as a public static string field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit;

public final class SelfHelpDepositViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.SelfHelpDepositViewModel";
}
