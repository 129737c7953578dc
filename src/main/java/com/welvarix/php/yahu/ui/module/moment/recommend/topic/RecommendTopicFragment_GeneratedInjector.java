/*
 * Contract through which the component injects members into RecommendTopicFragment.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic;

public interface RecommendTopicFragment_GeneratedInjector {
    void injectFragment(RecommendTopicFragment recommendTopicFragment);
}
