/*
 * Contract the component is cast to in order to inject the coupon success fragment's members.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success;

public interface CouponsSuccessfullyReceivedFragment_GeneratedInjector {
  void injectCouponsSuccessfullyReceivedFragment(CouponsSuccessfullyReceivedFragment couponsSuccessfullyReceivedFragment);
}
