/*
 * Exposes the InstantDynamicViewModel fully qualified class name as a public, static, non-final
 * String.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic;

public final class InstantDynamicViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.home.instantdynamic.InstantDynamicViewModel";
}
