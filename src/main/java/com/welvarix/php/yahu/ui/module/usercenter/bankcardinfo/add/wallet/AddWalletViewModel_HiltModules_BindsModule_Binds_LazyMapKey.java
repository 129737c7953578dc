/*
 * Holds the fully qualified class name of AddWalletViewModel in a public, non-final static field,
 * so any code can read it as a string key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet;

public final class AddWalletViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet.AddWalletViewModel";
}
