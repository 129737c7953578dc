/*
 * Exposes a static provide method that takes no input and always returns true.
 */
package com.welvarix.php.yahu.ui.module.app.guide;

public final class GuideViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
