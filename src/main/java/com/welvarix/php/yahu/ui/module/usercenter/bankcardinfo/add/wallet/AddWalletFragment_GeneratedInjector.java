/*
 * Declares the one method that Hilt_AddWalletFragment's inject() calls, after casting its
 * component to this type, to fill an AddWalletFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet;

public interface AddWalletFragment_GeneratedInjector {
  void injectAddWalletFragment(AddWalletFragment addWalletFragment);
}
