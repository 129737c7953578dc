/*
 * Injection contract that Hilt_TransferSuccessFragment casts its component to, for injecting a
 * TransferSuccessFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.success;

public interface TransferSuccessFragment_GeneratedInjector {
    void injectTransferSuccessFragment(TransferSuccessFragment uncheckedFragment);
}
