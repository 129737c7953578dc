/*
 * Marks the UnBindWalletViewModel key as enabled; isKeyEnabled always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet;

public final class UnBindWalletViewModel_HiltModules$KeyModule {
    public static boolean isKeyEnabled() {
        return true;
    }
}
