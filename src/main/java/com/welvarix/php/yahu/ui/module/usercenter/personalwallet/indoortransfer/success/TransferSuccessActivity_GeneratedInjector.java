/*
 * Injection contract that Hilt_TransferSuccessActivity casts its component to, for injecting a
 * TransferSuccessActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.success;

public interface TransferSuccessActivity_GeneratedInjector {
    void injectTransferSuccessActivity(TransferSuccessActivity uncheckedActivity);
}
