/*
 * Offers one static provider method, whose result is always true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit;

public final class SelfHelpDepositViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
