/*
 * Stores the same VirtualCurrencyViewModel class name as the binds key, in a separate field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit;

public final class VirtualCurrencyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String virtualCurrencyProvideKeyName = "com.welvarix.php.yahu.ui.module.usercenter.deposit.VirtualCurrencyViewModel";
}
