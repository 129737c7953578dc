/*
 * Also stores PreferentialViewModel's fully qualified class name, in its own mutable static
 * string.
 */
package com.welvarix.php.yahu.ui.module.preferential;

public final class PreferentialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.preferential.PreferentialViewModel";
}
