/*
 * Holds the antifraud view model's fully qualified class name for the provide key.
 */
package com.welvarix.php.yahu.ui.common.antifraud;

public final class AntiFraudViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelName = "com.welvarix.php.yahu.ui.common.antifraud.AntiFraudViewModel";
}
