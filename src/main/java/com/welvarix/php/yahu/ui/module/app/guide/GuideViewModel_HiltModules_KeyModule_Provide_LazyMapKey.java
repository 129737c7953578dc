/*
 * Holds the guide view model's fully qualified class name for the provide key.
 */
package com.welvarix.php.yahu.ui.module.app.guide;

public final class GuideViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelName = "com.welvarix.php.yahu.ui.module.app.guide.GuideViewModel";
}
