/*
 * Keeps UnBindWalletViewModel's fully qualified class name in one public static, non-final string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet;

public final class UnBindWalletViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String unBindWalletBindsKeyName = "com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet.UnBindWalletViewModel";
}
