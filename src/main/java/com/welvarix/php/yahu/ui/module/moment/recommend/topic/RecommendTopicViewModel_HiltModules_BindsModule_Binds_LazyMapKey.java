/*
 * Stores the fully qualified class name of RecommendTopicViewModel in one public static string
 * field.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic;

public final class RecommendTopicViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicViewModel";
}
