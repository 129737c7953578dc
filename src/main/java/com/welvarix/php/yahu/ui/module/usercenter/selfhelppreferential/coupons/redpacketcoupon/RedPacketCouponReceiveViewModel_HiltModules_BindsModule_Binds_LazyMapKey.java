package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon;

/**
 * Holds the view model's fully qualified name, so it must change whenever that class is renamed.
 */
public final class RedPacketCouponReceiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /** Name of the view model class, used as a lazy map key. */
  public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon.RedPacketCouponReceiveViewModel";
}
