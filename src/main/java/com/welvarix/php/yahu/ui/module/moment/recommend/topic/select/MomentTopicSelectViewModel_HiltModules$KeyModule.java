/*
 * Holds one static method, provide, which always returns true.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic.select;

public final class MomentTopicSelectViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
