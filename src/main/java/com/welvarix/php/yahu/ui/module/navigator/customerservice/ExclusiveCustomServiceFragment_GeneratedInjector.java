/*
 * Lets the component inject dependencies into an ExclusiveCustomServiceFragment instance.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice;

public interface ExclusiveCustomServiceFragment_GeneratedInjector {
    void injectExclusiveCustomServiceFragment(ExclusiveCustomServiceFragment fragment);
}
