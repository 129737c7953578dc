/*
 * Stores the same UnBindWalletViewModel class name as the binds key, in a separate static string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet;

public final class UnBindWalletViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String unBindWalletProvideKeyName = "com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet.UnBindWalletViewModel";
}
