/*
 * Keeps the same AddWalletViewModel class name as the Binds key holder, in its own public,
 * non-final static field, for the provide side of the key module.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet;

public final class AddWalletViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet.AddWalletViewModel";
}
