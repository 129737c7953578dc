/*
 * Key-module holder whose provide method takes no input and always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon;

public final class RedPacketCouponReceiveViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
