/*
 * Wraps a single coupon code for a coupon exchange request.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential

data class CouponExchangeRequest(val couponCode: String)
