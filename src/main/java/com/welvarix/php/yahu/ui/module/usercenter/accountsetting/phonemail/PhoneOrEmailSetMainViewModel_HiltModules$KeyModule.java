/*
 * Key-module holder for PhoneOrEmailSetMainViewModel; isEnabled unconditionally returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail;

public final class PhoneOrEmailSetMainViewModel_HiltModules$KeyModule {
    public static boolean isEnabled() {
        return true;
    }
}
