/*
 * Declares one method through which a component injects a GuideActivity's dependencies.
 */
package com.welvarix.php.yahu.ui.module.app.guide;

public interface GuideActivity_GeneratedInjector {
    void injectActivity(GuideActivity mvvmActivity);
}
