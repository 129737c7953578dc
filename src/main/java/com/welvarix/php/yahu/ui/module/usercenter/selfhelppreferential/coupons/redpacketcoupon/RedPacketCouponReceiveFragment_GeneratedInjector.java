/*
 * Contract the fragment's component is cast to in order to inject the red packet receive fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon;

public interface RedPacketCouponReceiveFragment_GeneratedInjector {
  void injectRedPacketCouponReceiveFragment(RedPacketCouponReceiveFragment redPacketCouponReceiveFragment);
}
