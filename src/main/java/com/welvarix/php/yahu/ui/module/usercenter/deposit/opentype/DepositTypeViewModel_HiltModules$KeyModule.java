/*
 * Reports the key module as enabled; isEnabled always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype;

public final class DepositTypeViewModel_HiltModules$KeyModule {
    public static boolean isEnabled() {
        return true;
    }
}
