/*
 * Holds one static method, provide, which always returns true.
 */
package com.welvarix.php.yahu.ui.module.navigator;

public final class NavigatorViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
