/*
 * Injection contract that Hilt_IndoorTransferFragment casts its component to when injecting.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer;

public interface IndoorTransferFragment_GeneratedInjector {
    void injectIndoorTransferFragment(IndoorTransferFragment uncheckedFragment);
}
