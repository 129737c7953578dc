/*
 * Lets the component inject dependencies into a PreferentialFragment instance.
 */
package com.welvarix.php.yahu.ui.module.preferential;

public interface PreferentialFragment_GeneratedInjector {
    void injectPreferentialFragment(PreferentialFragment fragment);
}
