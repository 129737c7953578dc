/*
 * Injection entry point that Hilt_DepositTypeActivity casts its component to.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype;

public interface DepositTypeActivity_GeneratedInjector {
    void injectDepositTypeActivity(DepositTypeActivity activity);
}
