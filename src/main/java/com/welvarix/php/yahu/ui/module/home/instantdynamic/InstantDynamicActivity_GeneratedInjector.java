/*
 * InstantDynamicActivity injection entry; Hilt_InstantDynamicActivity casts its component to it.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic;

public interface InstantDynamicActivity_GeneratedInjector {
    void injectActivity(InstantDynamicActivity activity);
}
