/*
 * The static provide() always returns true, a fixed answer with no state or input behind it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet;

public final class AddWalletViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
