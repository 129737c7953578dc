/*
 * Injection entry point for WithdrawalActivity; the Hilt base casts its component to this type and
 * calls it once.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw;

public interface WithdrawalActivity_GeneratedInjector {
    void injectActivity(WithdrawalActivity withdrawalActivity);
}
