/*
 * Wraps a single coupon code string in an immutable request object.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class CouponConfigRequest {

  private final String code;

  public CouponConfigRequest(String code) {
    this.code = code;
  }
}
