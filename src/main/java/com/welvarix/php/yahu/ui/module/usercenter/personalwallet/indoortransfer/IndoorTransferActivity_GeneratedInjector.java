/*
 * Injection contract that Hilt_IndoorTransferActivity casts its component to before injecting.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer;

public interface IndoorTransferActivity_GeneratedInjector {
    void injectIndoorTransferActivity(IndoorTransferActivity uncheckedActivity);
}
