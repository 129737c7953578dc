/*
 * Key-module holder for RealNameCertificationViewModel; isEnabled unconditionally returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name;

public final class RealNameCertificationViewModel_HiltModules$KeyModule {
    public static boolean isEnabled() {
        return true;
    }
}
