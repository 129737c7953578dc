/*
 * Contract through which the component injects members into RecommendTopicActivity.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic;

public interface RecommendTopicActivity_GeneratedInjector {
    void injectActivity(RecommendTopicActivity recommendTopicActivity);
}
