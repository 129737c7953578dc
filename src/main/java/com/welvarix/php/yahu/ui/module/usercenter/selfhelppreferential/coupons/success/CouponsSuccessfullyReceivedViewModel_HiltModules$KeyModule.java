/*
 * Key-module holder whose provide method returns true on every call, with no input.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success;

public final class CouponsSuccessfullyReceivedViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
