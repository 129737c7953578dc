/*
 * Declares the one method that injects an UnBindWalletActivity's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet;

public interface UnBindWalletActivity_GeneratedInjector {
    void injectUnBindWalletActivity(UnBindWalletActivity unbindwalletActivity);
}
