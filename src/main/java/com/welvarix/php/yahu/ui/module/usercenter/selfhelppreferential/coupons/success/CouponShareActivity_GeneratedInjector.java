/*
 * Contract the activity's component is cast to in order to inject the coupon share activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success;

public interface CouponShareActivity_GeneratedInjector {
  void injectCouponShareActivity(CouponShareActivity couponShareActivity);
}
