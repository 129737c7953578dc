/*
 * Stores PreferentialViewModel's fully qualified class name in a mutable static string.
 */
package com.welvarix.php.yahu.ui.module.preferential;

public final class PreferentialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.preferential.PreferentialViewModel";
}
