/*
 * Holds the antifraud view model's fully qualified class name as a public static string.
 */
package com.welvarix.php.yahu.ui.common.antifraud;

public final class AntiFraudViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelName = "com.welvarix.php.yahu.ui.common.antifraud.AntiFraudViewModel";
}
