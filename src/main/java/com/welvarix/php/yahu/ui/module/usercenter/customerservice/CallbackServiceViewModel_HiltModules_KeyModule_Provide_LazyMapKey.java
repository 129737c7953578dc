/*
 * Stores the same CallbackServiceViewModel class name as the binds key, in a separate static
 * string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.customerservice;

public final class CallbackServiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String callbackServiceProvideKeyName = "com.welvarix.php.yahu.ui.module.usercenter.customerservice.CallbackServiceViewModel";
}
