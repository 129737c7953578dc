/*
 * Holds the fully qualified ChoosePlatformViewModel class name as a public, non-final static
 * string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat;

public final class ChoosePlatformViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat.ChoosePlatformViewModel";
}
