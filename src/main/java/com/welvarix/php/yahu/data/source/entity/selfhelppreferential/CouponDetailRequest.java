/*
 * Wraps one coupon code in an immutable request; the field has no getter.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class CouponDetailRequest {

  private final String couponCode;

  public CouponDetailRequest(String couponCode) {
    this.couponCode = couponCode;
  }
}
