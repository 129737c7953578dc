package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub;

/**
 * Holds the view model's fully qualified name and must track renames.
 */
public final class CouponSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /** Name of the view model class, used as a lazy map key. */
  public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub.CouponSubViewModel";
}
