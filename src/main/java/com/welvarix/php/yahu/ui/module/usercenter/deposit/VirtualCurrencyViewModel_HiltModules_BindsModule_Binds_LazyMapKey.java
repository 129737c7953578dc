/*
 * Keeps VirtualCurrencyViewModel's fully qualified class name in a public static, non-final
 * string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit;

public final class VirtualCurrencyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String virtualCurrencyBindsKeyName = "com.welvarix.php.yahu.ui.module.usercenter.deposit.VirtualCurrencyViewModel";
}
