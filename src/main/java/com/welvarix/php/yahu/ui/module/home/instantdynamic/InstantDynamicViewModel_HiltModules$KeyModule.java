/*
 * Holds one static provide() that returns true and uses no state.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic;

public final class InstantDynamicViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
