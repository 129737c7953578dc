/*
 * Stores the fully qualified class name of MomentTopicSelectViewModel in one public static string
 * field.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic.select;

public final class MomentTopicSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.moment.recommend.topic.select.MomentTopicSelectViewModel";
}
