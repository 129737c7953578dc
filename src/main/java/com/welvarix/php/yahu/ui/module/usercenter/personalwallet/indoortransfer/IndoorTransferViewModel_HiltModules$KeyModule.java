/*
 * Marks the IndoorTransferViewModel key module as enabled; isEnabled always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer;

public final class IndoorTransferViewModel_HiltModules$KeyModule {
    public static boolean isEnabled() {
        return true;
    }
}
