/*
 * Injection entry point for WithdrawalFragment; the Hilt base casts its component to this type and
 * calls it once.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw;

public interface WithdrawalFragment_GeneratedInjector {
    void injectFragment(WithdrawalFragment withdrawalFragment);
}
