/*
 * Exposes a static provide method that takes no input and always returns true.
 */
package com.welvarix.php.yahu.ui.common.antifraud;

public final class AntiFraudViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
