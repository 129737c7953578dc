/*
 * Stores the fully qualified PhoneOrEmailSetMainViewModel class name as a lazy map key for the key
 * module.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail;

public final class PhoneOrEmailSetMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.PhoneOrEmailSetMainViewModel";
}
