/*
 * Declares one method through which a component injects a GuideFragment's dependencies.
 */
package com.welvarix.php.yahu.ui.module.app.guide;

public interface GuideFragment_GeneratedInjector {
    void injectFragment(GuideFragment mvvmFragment);
}
