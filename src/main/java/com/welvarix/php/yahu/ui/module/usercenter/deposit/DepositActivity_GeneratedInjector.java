/*
 * Declares the one method that injects a DepositActivity's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit;

public interface DepositActivity_GeneratedInjector {
    void injectDepositActivity(DepositActivity depositActivity);
}
