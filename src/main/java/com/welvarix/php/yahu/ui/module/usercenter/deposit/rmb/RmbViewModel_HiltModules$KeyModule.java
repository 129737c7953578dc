/*
 * Static provider whose provide method returns true on every call.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb;

public final class RmbViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
