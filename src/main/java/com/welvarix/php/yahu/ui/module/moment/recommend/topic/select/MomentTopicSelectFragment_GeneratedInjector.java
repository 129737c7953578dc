/*
 * Contract through which the component injects members into MomentTopicSelectFragment.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic.select;

public interface MomentTopicSelectFragment_GeneratedInjector {
    void injectFragment(MomentTopicSelectFragment momentTopicSelectFragment);
}
