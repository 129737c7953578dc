/*
 * Declares the one method that injects a DepositFragment's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit;

public interface DepositFragment_GeneratedInjector {
    void injectDepositFragment(DepositFragment depositFragment);
}
