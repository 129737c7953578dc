/*
 * Keeps CallbackServiceViewModel's fully qualified class name in one public static, non-final
 * string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.customerservice;

public final class CallbackServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String callbackServiceBindsKeyName = "com.welvarix.php.yahu.ui.module.usercenter.customerservice.CallbackServiceViewModel";
}
