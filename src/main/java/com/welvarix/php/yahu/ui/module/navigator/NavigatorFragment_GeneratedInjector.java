/*
 * Declares the one method that injects a NavigatorFragment.
 */
package com.welvarix.php.yahu.ui.module.navigator;

public interface NavigatorFragment_GeneratedInjector {
    void injectNavigatorFragment(NavigatorFragment navigatorFragment);
}
