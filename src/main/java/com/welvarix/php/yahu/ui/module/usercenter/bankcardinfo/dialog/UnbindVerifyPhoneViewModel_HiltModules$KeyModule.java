/*
 * The static provide() always returns true; there is no input or stored state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog;

public final class UnbindVerifyPhoneViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
