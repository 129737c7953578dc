/*
 * Contract the component is cast to in order to inject the coupon sub fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub;

public interface CouponSubFragment_GeneratedInjector {
  void injectCouponSubFragment(CouponSubFragment couponSubFragment);
}
