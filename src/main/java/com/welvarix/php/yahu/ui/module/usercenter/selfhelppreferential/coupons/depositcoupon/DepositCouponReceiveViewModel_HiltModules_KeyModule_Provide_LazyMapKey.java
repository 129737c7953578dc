/*
 * Holds the fully qualified DepositCouponReceiveViewModel class name as a public, non-final static
 * string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon;

public final class DepositCouponReceiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon.DepositCouponReceiveViewModel";
}
