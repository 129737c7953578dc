/*
 * Its static provide method always returns true and holds no state.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice;

public final class ExclusiveCustomServiceViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
