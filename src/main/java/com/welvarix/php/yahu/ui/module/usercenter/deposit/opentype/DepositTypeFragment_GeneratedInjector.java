/*
 * Injection entry point that Hilt_DepositTypeFragment casts its component to.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype;

public interface DepositTypeFragment_GeneratedInjector {
    void injectDepositTypeFragment(DepositTypeFragment fragment);
}
