/*
 * provide() only returns the constant true; the class keeps no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect;

public final class TransferPlatformSelectViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
