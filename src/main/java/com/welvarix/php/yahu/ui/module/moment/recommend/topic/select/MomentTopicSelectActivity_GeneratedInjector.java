/*
 * Contract through which the component injects members into MomentTopicSelectActivity.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic.select;

public interface MomentTopicSelectActivity_GeneratedInjector {
    void injectActivity(MomentTopicSelectActivity momentTopicSelectActivity);
}
