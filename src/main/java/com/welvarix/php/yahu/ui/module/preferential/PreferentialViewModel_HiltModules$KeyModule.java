/*
 * Its static provide method always returns true and keeps no state.
 */
package com.welvarix.php.yahu.ui.module.preferential;

public final class PreferentialViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
