package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons;

// Marks CouponsViewModel as present in the Hilt view model key set.
public final class CouponsViewModel_HiltModules$KeyModule {
    /**
     * Always returns true; the value carries no condition of its own.
     */
    public static boolean provide() {
        return true;
    }
}
