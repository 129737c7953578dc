package com.welvarix.php.yahu.ui.module.navigator;

// Map key naming the view model class.
public final class NavigatorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Must equal NavigatorViewModel's fully qualified name, package included.
     */
    public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.navigator.NavigatorViewModel";
}
