/*
 * Holds one static method, provide, which always returns true.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic;

public final class RecommendTopicViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
