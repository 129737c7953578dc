/*
 * Lets the component inject dependencies into an ExclusiveCustomServiceActivity instance.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice;

public interface ExclusiveCustomServiceActivity_GeneratedInjector {
    void injectExclusiveCustomServiceActivity(ExclusiveCustomServiceActivity activity);
}
