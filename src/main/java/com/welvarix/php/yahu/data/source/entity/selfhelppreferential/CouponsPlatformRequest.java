/*
 * Wraps one platform type string in an immutable request object with no getter.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class CouponsPlatformRequest {

  private final String platformType;

  public CouponsPlatformRequest(String platformType) {
    this.platformType = platformType;
  }
}
