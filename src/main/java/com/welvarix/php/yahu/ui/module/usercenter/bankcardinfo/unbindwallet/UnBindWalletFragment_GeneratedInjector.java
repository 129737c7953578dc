/*
 * Declares the one method that injects an UnBindWalletFragment's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet;

public interface UnBindWalletFragment_GeneratedInjector {
    void injectUnBindWalletFragment(UnBindWalletFragment unBindWalletFragment);
}
