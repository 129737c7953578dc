/*
 * Holds the guide view model's fully qualified class name as a static string.
 */
package com.welvarix.php.yahu.ui.module.app.guide;

public final class GuideViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelName = "com.welvarix.php.yahu.ui.module.app.guide.GuideViewModel";
}
